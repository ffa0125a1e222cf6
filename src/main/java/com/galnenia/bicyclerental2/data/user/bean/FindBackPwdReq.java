/*
 * Carries the four values of a password reset request, all set in the constructor and with no
 * getters or setters. The constructor takes mobileNo before password, which is the reverse of the
 * field order.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class FindBackPwdReq {

    private String password;
    private String mobileNo;
    private String venifyCodeId;
    private String verifyCode;

    public FindBackPwdReq(String mobileNo, String password, String venifyCodeId, String verifyCode) {
        this.password = password;
        this.mobileNo = mobileNo;
        this.venifyCodeId = venifyCodeId;
        this.verifyCode = verifyCode;
    }
}
