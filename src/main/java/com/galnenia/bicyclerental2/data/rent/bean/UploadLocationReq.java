/*
 * Pairs a lock number with a trace of UploadLatLng points. It is built empty and filled through
 * setters, so both fields stay null until set.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import java.util.List;

public class UploadLocationReq {

    private String bicycleLockNo;
    private List<UploadLatLng> traceList;

    public String getBicycleLockNo() {
        return bicycleLockNo;
    }

    public void setBicycleLockNo(String bicycleLockNo) {
        this.bicycleLockNo = bicycleLockNo;
    }

    public List<UploadLatLng> getTraceList() {
        return traceList;
    }

    public void setTraceList(List<UploadLatLng> traceList) {
        this.traceList = traceList;
    }
}
