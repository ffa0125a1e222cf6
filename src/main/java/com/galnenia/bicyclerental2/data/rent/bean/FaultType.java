/*
 * Wraps the fault option list. Gson fills faultList from the JSON key "bicycleFaultTypeList", and
 * the list stays null if that key is absent.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaultType {

    @SerializedName("bicycleFaultTypeList")
    private List<FaultBean> faultList;

    public List<FaultBean> getFaultList() {
        return faultList;
    }

    public void setFaultList(List<FaultBean> faultList) {
        this.faultList = faultList;
    }
}
