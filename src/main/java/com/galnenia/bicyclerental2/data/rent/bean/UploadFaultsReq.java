/*
 * Bundles a fault list with a session, bike number, request time and bike type for upload. All
 * five values are fixed by the constructor, since the class has no getters or setters.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import java.util.List;

public class UploadFaultsReq {

    private List<UploadFaultBean> params;
    private String sessionId;
    private String bikeNo;
    private String requestTime;
    private String bikeType;

    public UploadFaultsReq(List<UploadFaultBean> params, String sessionId, String bikeNo, String requestTime, String bikeType) {
        this.params = params;
        this.sessionId = sessionId;
        this.bikeNo = bikeNo;
        this.requestTime = requestTime;
        this.bikeType = bikeType;
    }
}
