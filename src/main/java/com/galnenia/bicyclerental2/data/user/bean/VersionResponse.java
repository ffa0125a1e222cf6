package com.galnenia.bicyclerental2.data.user.bean;

public class VersionResponse {

    private String version;
    private int bugType;
    private String url;
    private String versionDescribe;
    private String md5;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getBugType() {
        return bugType;
    }

    public void setBugType(int bugType) {
        this.bugType = bugType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionDescribe() {
        return versionDescribe;
    }

    public void setVersionDescribe(String versionDescribe) {
        this.versionDescribe = versionDescribe;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
