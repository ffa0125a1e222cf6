/*
 * Holds one row of any of the three billing lists, so it carries the union of their fields. Gson
 * fills only the fields a given list returns, and the rest stay at 0 or null.
 * BillingDetailsAdapter reads a different subset per list. Recharge rows use status, rechargeType,
 * tradeChannel, tradeAmount and lastModifyDate. Consumer rows use tradeAmount and lastModifyDate.
 * Refund rows use tradeStatus, tradeType, amount and tradeTime.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

import com.garterex.right_core.util.DateUtils;

public class BillingDetailBean {

    private int id;
    private String riderId;
    private String rechargeId;
    /**
     * Object-typed fields take whatever JSON value arrives; numbers become Double and nested
     * objects become maps under Gson's default handling.
     */
    private Object buyerId;
    private Object transactionId;
    private String outTradeNo;
    private Object bankcardNo;
    private Object finishType;
    private Object bankName;
    /**
     * This value is divided by 1000 before formatting wherever it is shown, and integer division
     * drops the remainder: 1500000000123 becomes 1500000000.
     */
    private long lastModifyDate;
    /**
     * The adapter treats 1 as one recharge kind and every other value as the other.
     */
    private int rechargeType;
    /**
     * For recharge rows the adapter labels 0 and 1 alike, gives 2 a label chosen by rechargeType,
     * and gives 3 its own label. Any other value sets no label.
     */
    private int status;
    private double tradeAmount;
    /**
     * getRechargePayType maps codes 1 to 4 and 11 to 13 to a label. Any other code gives an empty
     * string.
     */
    private int tradeChannel;
    /**
     * Refund rows use this code through getRefundPayType, where 1 to 3 have labels and anything
     * else is empty.
     */
    private int tradeType;
    /**
     * Only 0 marks a refund as pending; any other value is shown as completed.
     */
    private int tradeStatus;
    /**
     * Refund rows show this amount, while recharge and consumer rows show tradeAmount.
     */
    private double amount;
    /**
     * Refund rows take their time from here instead of lastModifyDate, also divided by 1000 before
     * formatting.
     */
    private long tradeTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public Object getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Object buyerId) {
        this.buyerId = buyerId;
    }

    public Object getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public Object getBankcardNo() {
        return bankcardNo;
    }

    public void setBankcardNo(Object bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public Object getFinishType() {
        return finishType;
    }

    public void setFinishType(Object finishType) {
        this.finishType = finishType;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public int getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(int tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    @Override
    public String toString() {
        // lastModifyDate is printed as formatted text after dividing by 1000, while tradeTime is
        // printed as the raw number.
        return "BillingDetailBean{" +
                "id=" + id +
                ", riderId='" + riderId + '\'' +
                ", rechargeId='" + rechargeId + '\'' +
                ", buyerId=" + buyerId +
                ", transactionId=" + transactionId +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", bankcardNo=" + bankcardNo +
                ", finishType=" + finishType +
                ", bankName=" + bankName +
                ", lastModifyDate=" + DateUtils.stamp2stringWithMillisecond(lastModifyDate / 1000) +
                ", rechargeType=" + rechargeType +
                ", status=" + status +
                ", tradeAmount=" + tradeAmount +
                ", tradeChannel=" + tradeChannel +
                ", tradeType=" + tradeType +
                ", tradeStatus=" + tradeStatus +
                ", amount=" + amount +
                ", tradeTime=" + tradeTime +
                '}';
    }
}
