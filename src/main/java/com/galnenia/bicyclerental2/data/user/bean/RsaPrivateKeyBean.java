package com.galnenia.bicyclerental2.data.user.bean;

public class RsaPrivateKeyBean {

    // 3DES-encrypted PKCS8 private key (Base64), key = the rider's mobileNo (see ThreeDES)
    private String rsaPrivateKey;

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }
}
