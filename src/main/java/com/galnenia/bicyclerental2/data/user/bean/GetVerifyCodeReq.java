/*
 * Pairs a mobile number with a request type. Both are set only through the constructor, and the
 * class has no getters.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class GetVerifyCodeReq {

    private String mobileNo;
    private String reqType;

    public GetVerifyCodeReq(String mobileNo, String reqType) {
        this.mobileNo = mobileNo;
        this.reqType = reqType;
    }
}
