/*
 * Record of one rent, holding its id, the bicycle number and a start time stored as a long, each
 * with a getter and setter pair.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put into an Intent extra or a Bundle as a whole.
 */
public class BicycleRentBean implements Serializable {

    // id of the rent record (租车表的id)
    private int id;
    private String bicycleNo;
    private long beginTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBicycleNo() {
        return bicycleNo;
    }

    public void setBicycleNo(String bicycleNo) {
        this.bicycleNo = bicycleNo;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }
}
