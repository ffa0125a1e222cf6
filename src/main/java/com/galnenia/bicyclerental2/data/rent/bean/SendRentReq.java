/*
 * Rent request for one bicycle; the session comes from SPUtils.getSession once, at construction,
 * and type is fixed at 2.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.util.app.SPUtils;

public class SendRentReq extends SessionReq {
    private String bicycleNo;
    private Integer type;

    public SendRentReq(String bicycleNo) {
        super(SPUtils.getSession());
        this.bicycleNo = bicycleNo;
        this.type = 2;
    }
}
