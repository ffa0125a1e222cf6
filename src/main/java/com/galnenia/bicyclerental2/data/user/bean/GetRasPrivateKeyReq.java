/*
 * Pairs a mobile number with a session id. Both are set only through the constructor and are never
 * exposed by getters.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class GetRasPrivateKeyReq {

    private String mobileNo;
    private String sessionId;

    public GetRasPrivateKeyReq(String mobileNo, String sessionId) {
        this.mobileNo = mobileNo;
        this.sessionId = sessionId;
    }
}
