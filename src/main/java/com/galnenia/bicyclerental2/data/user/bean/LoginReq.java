package com.galnenia.bicyclerental2.data.user.bean;

public class LoginReq {

    // push client id (GeTui), or the device id when none was received yet
    private String clientId;
    private int type;
    private String mobileNo;
    // 3DES-encrypted password, key = mobileNo (see ThreeDES)
    private String password;

    public LoginReq(String clientId, int type, String mobileNo, String password) {
        this.clientId = clientId;
        this.type = type;
        this.mobileNo = mobileNo;
        this.password = password;
    }
}
