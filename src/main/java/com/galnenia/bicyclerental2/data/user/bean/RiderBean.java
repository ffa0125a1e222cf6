/*
 * Holds a rider's account and profile values behind plain getters and setters that store and
 * return them with no checks. The class implements Serializable with no explicit serialVersionUID,
 * so the JVM derives one from the class's shape. Adding, removing or retyping a field changes that
 * id, and a form serialized under the old shape then fails to deserialize with
 * InvalidClassException.
 */
package com.galnenia.bicyclerental2.data.user.bean;

import java.io.Serializable;

public class RiderBean implements Serializable {

    /**
     * Every String field is null until it is set.
     */
    private String loginAccount;
    private String riderId;
    private String terminalNo;
    /**
     * viBeginAddress and viEndAddress share their names with the fields on the ride route beans,
     * but nothing in this class copies values between them.
     */
    private String viBeginAddress;

    private String idCardNo;
    private String serverUrl;
    private String mobileNo;
    /**
     * A primitive int, so an unset level reads 0, not null.
     */
    private int riderLevel;
    private String cardNo;
    private String realname;
    private String viEndAddress;

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getViBeginAddress() {
        return viBeginAddress;
    }

    public void setViBeginAddress(String viBeginAddress) {
        this.viBeginAddress = viBeginAddress;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getViEndAddress() {
        return viEndAddress;
    }

    public void setViEndAddress(String viEndAddress) {
        this.viEndAddress = viEndAddress;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getRiderLevel() {
        return riderLevel;
    }

    public void setRiderLevel(int riderLevel) {
        this.riderLevel = riderLevel;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

}
