/*
 * Reply payload with two strings, an id and nowCardNo, each with a getter and setter.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class BusCardResponse {

    /**
     * The id is a String here, not an int as in BicycleRentBean.
     */
    private String id;
    private String nowCardNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNowCardNo() {
        return nowCardNo;
    }

    public void setNowCardNo(String nowCardNo) {
        this.nowCardNo = nowCardNo;
    }
}
