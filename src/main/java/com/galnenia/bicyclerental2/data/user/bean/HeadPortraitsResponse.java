/*
 * Reply payload giving a server URL and a file path as two separate strings; any joining of the
 * two happens outside this class.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class HeadPortraitsResponse {

    private String serverUrl;
    private String filePath;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
