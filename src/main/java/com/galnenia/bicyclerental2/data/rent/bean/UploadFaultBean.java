/*
 * One fault entry for upload; the constructor takes content before type, and neither value can be
 * changed afterwards.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

public class UploadFaultBean {

    private String faultContent;
    private String faultType;

    public UploadFaultBean(String faultContent, String faultType) {
        this.faultContent = faultContent;
        this.faultType = faultType;
    }
}
