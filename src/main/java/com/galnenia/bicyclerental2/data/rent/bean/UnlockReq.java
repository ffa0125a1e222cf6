/*
 * Unlock request for one bicycle number, with the session taken from SPUtils.getSession when the
 * object is built.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.util.app.SPUtils;

public class UnlockReq extends SessionReq {

    private String bicycleNo;

    public UnlockReq(String bicycleNo) {
        super(SPUtils.getSession());
        this.bicycleNo = bicycleNo;
    }
}
