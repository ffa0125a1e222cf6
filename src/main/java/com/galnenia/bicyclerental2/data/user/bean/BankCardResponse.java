/*
 * Holds one bank card record with the card holder's name, ID card number and mobile number, plus
 * an isSelected flag. All values go in and out through plain setters and getters with no checks,
 * and toString builds a one-line dump.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class BankCardResponse {

    /**
     * Starts false. Unlike the other fields, it is read through isSelected() and written through
     * setSelected(), not a get/set pair named after the field.
     */
    private boolean isSelected;

    private String id;
    private String riderId;
    /**
     * Object-typed, so it is null until set and needs a type check before any cast, as does
     * remark.
     */
    private Object bankNo;
    private String bankCardNo;
    private int isDeleted;
    private Object remark;
    /**
     * Kept as primitives, so an unset date reads 0 rather than null.
     */
    private long createDate;
    private long lastModifyDate;
    private String bankName;
    private String name;
    private String idcardNo;
    private String mobile;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public void setBankNo(Object bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public String getRiderId() {
        return riderId;
    }

    public Object getBankNo() {
        return bankNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public Object getRemark() {
        return remark;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        // The dump is labelled ResDataBean, the same label AllBicycleRouteResponse uses, and it
        // prints isSelected inside quotes, for example isSelected='false'.
        return "ResDataBean{" +
                "id='" + id + '\'' +
                ", riderId='" + riderId + '\'' +
                ", isSelected='" + isSelected + '\'' +
                ", bankNo=" + bankNo +
                ", bankCardNo='" + bankCardNo + '\'' +
                ", isDeleted=" + isDeleted +
                ", remark=" + remark +
                ", createDate=" + createDate +
                ", lastModifyDate=" + lastModifyDate +
                ", bankName='" + bankName + '\'' +
                ", name='" + name + '\'' +
                ", idcardNo='" + idcardNo + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
