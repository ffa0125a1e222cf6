/*
 * Carries a return-failure request with a session, bike identity, request time, optional
 * fast-return details and a list of fault type/content pairs held in ParamsBean. Callers build it
 * with one of two constructors and may adjust any field afterwards through setters. Every value is
 * a String except the fault list.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import java.util.List;

public class BicycleReturnFailReq {

    private String sessionId;
    private String bikeNo;
    private String requestTime;
    private String bikeType;
    private String fastFlag;
    private String rentId;
    private String distance;
    /**
     * May be null; getParams returns whatever reference was last stored, without copying it.
     */
    private List<ParamsBean> params;

    /**
     * Full form sets all eight fields, and the list reference is kept as given, so later changes
     * to the caller's list show through getParams.
     */
    public BicycleReturnFailReq(String sessionId, String bikeNo, String requestTime, String bikeType, String fastFlag, String rentId, String distance, List<ParamsBean> params) {
        this.sessionId = sessionId;
        this.bikeNo = bikeNo;
        this.requestTime = requestTime;
        this.bikeType = bikeType;
        this.fastFlag = fastFlag;
        this.rentId = rentId;
        this.distance = distance;
        this.params = params;
    }

    /**
     * Short form leaves fastFlag, rentId and distance null, so a request built here has no
     * fast-return data unless the matching setters are called.
     */
    public BicycleReturnFailReq(String sessionId, String bikeNo, String requestTime, String bikeType, List<ParamsBean> params) {
        this.sessionId = sessionId;
        this.bikeNo = bikeNo;
        this.requestTime = requestTime;
        this.bikeType = bikeType;
        this.params = params;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBikeNo() {
        return bikeNo;
    }

    public void setBikeNo(String bikeNo) {
        this.bikeNo = bikeNo;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getBikeType() {
        return bikeType;
    }

    public void setBikeType(String bikeType) {
        this.bikeType = bikeType;
    }

    public String getFastFlag() {
        return fastFlag;
    }

    public void setFastFlag(String fastFlag) {
        this.fastFlag = fastFlag;
    }

    public String getRentId() {
        return rentId;
    }

    public void setRentId(String rentId) {
        this.rentId = rentId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    /**
     * One fault entry. Its constructor takes faultType before faultContent, the reverse of
     * UploadFaultBean, and both are Strings, so a swapped call still compiles.
     */
    public static class ParamsBean {

        private String faultType;
        private String faultContent;

        public ParamsBean(String faultType, String faultContent) {
            this.faultType = faultType;
            this.faultContent = faultContent;
        }

        public String getFaultType() {
            return faultType;
        }

        public void setFaultType(String faultType) {
            this.faultType = faultType;
        }

        public String getFaultContent() {
            return faultContent;
        }

        public void setFaultContent(String faultContent) {
            this.faultContent = faultContent;
        }
    }
}
