/*
 * Request body for real-name checks: session id, real name and ID card number, set once through
 * the constructor.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class NameAuthenticateReq {

    private String sessionId;
    private String realname;
    private String idCardNo;

    public NameAuthenticateReq(String sessionId, String realname, String idCardNo) {
        this.sessionId = sessionId;
        this.realname = realname;
        this.idCardNo = idCardNo;
    }
}
