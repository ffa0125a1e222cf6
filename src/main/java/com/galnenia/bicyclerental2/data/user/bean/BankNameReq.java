/*
 * Request body pairing a mobile number and session id with a bank card number; all fields are set
 * only in the constructor.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class BankNameReq {

    private String mobileNo;
    private String sessionId;
    private String bankCardNo;

    public BankNameReq(String mobileNo, String sessionId, String bankCardNo) {
        this.mobileNo = mobileNo;
        this.sessionId = sessionId;
        this.bankCardNo = bankCardNo;
    }
}
