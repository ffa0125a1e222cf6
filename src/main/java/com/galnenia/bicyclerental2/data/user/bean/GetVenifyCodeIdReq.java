/*
 * Request body holding a mobile number and the verification code entered for it.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class GetVenifyCodeIdReq {

    private String mobileNo;
    private String verifyCode;

    public GetVenifyCodeIdReq(String mobileNo, String verifyCode) {
        this.mobileNo = mobileNo;
        this.verifyCode = verifyCode;
    }
}
