/*
 * Holds one fault option as Gson maps it: the JSON key "id" fills faultId, while faultContent and
 * faultType each accept two keys when read.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import com.google.gson.annotations.SerializedName;

public class FaultBean {

    @SerializedName(value = "id")
    private String faultId;
    /**
     * Gson reads either "name" or "faultContent" into this field but writes it back only as
     * "name".
     */
    @SerializedName(value = "name",alternate = {"faultContent"})
    private String faultContent;
    @SerializedName(value = "parentId",alternate = {"faultType"})
    private String faultType;

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public String getFaultContent() {
        return faultContent;
    }

    public void setFaultContent(String faultContent) {
        this.faultContent = faultContent;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }
}
