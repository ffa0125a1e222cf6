/*
 * Carries the five values of a registration request, all set only by the constructor, with no
 * getters or setters.
 */
package com.galnenia.bicyclerental2.data.user.bean;

import com.google.gson.annotations.SerializedName;

public class RegisterReq {

    private String password;
    private String mobileNo;
    // sent under the JSON key "name"
    @SerializedName("name")
    private String phone;
    private String verifyCode;
    private String venifyCodeId;


    /**
     * The argument order is not the field order, and here verifyCode comes before venifyCodeId,
     * the opposite of FindBackPwdReq's constructor. Because all five arguments are Strings, a swap
     * still compiles, so each call site needs checking against this signature.
     */
    public RegisterReq(String mobileNo, String password, String phone, String verifyCode, String venifyCodeId) {
        this.mobileNo = mobileNo;
        this.password = password;
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.venifyCodeId = venifyCodeId;
    }
}
