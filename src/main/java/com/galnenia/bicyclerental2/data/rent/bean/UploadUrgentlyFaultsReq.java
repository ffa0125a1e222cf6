/*
 * Fault upload like UploadFaultsReq with three extra String fields, fastFlag, rentId and distance,
 * all fixed in the constructor. It mirrors the full BicycleReturnFailReq constructor, but the list
 * comes first and holds UploadFaultBean entries.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import java.util.List;

public class UploadUrgentlyFaultsReq {

    private List<UploadFaultBean> params;
    private String sessionId;
    private String bikeNo;
    private String requestTime;
    private String bikeType;
    private String fastFlag;
    private String rentId;
    private String distance;

    public UploadUrgentlyFaultsReq(List<UploadFaultBean> params, String sessionId, String bikeNo, String requestTime, String bikeType, String fastFlag, String rentId, String distance) {
        this.params = params;
        this.sessionId = sessionId;
        this.bikeNo = bikeNo;
        this.requestTime = requestTime;
        this.bikeType = bikeType;
        this.fastFlag = fastFlag;
        this.rentId = rentId;
        this.distance = distance;
    }
}
