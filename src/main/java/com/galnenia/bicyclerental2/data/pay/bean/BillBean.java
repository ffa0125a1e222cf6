/*
 * Plain data holder for one bill entry, holding the trade channel, amount, status, last
 * modification time and three untyped fields. Gson can fill it by field name, leaving fields
 * absent from the JSON at 0 or null.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

public class BillBean {
    private int tradeChannel;
    private double tradeAmount;
    private int status;
    private long lastModifyDate;
    /**
     * Fields typed Object accept any JSON value: Gson turns a number into a Double, an object into
     * a map and null into null.
     */
    private Object bankcardNo;
    private Object finishType;
    private Object bankName;

    public void setTradeChannel(int tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setBankcardNo(Object bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public void setFinishType(Object finishType) {
        this.finishType = finishType;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public int getTradeChannel() {
        return tradeChannel;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public int getStatus() {
        return status;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public Object getBankcardNo() {
        return bankcardNo;
    }

    public Object getFinishType() {
        return finishType;
    }

    public Object getBankName() {
        return bankName;
    }

    @Override
    public String toString() {
        // The text lists all seven fields in declaration order, with the Object fields printed
        // through their own toString.
        return "ListBean{" +
                "tradeChannel=" + tradeChannel +
                ", tradeAmount=" + tradeAmount +
                ", status=" + status +
                ", lastModifyDate=" + lastModifyDate +
                ", bankcardNo=" + bankcardNo +
                ", finishType=" + finishType +
                ", bankName=" + bankName +
                '}';
    }
}
