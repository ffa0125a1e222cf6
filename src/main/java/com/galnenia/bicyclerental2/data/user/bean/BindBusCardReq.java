/*
 * Request body for binding a card by number, with the holder's name, ID card number and mobile
 * plus the session id, all fixed in the constructor.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class BindBusCardReq {

    private String sessionId;
    private String cardNo;
    private String name;
    private String idCardNo;
    private String mobileNo;

    /**
     * Five String parameters in a row; a swapped pair still compiles, so the order must be kept by
     * hand.
     */
    public BindBusCardReq(String sessionId, String cardNo, String name, String idCardNo, String mobileNo) {
        this.sessionId = sessionId;
        this.cardNo = cardNo;
        this.name = name;
        this.idCardNo = idCardNo;
        this.mobileNo = mobileNo;
    }
}
