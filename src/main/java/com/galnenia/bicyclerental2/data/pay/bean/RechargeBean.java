/*
 * Mutable holder for one trade record: recharge type, trade channel and status as int codes, the
 * amount as a double and a last-modify value as a long, each with a plain getter and setter.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

public class RechargeBean {

    private int rechargeType;
    private int tradeChannel;
    private double tradeAmount;
    private int status;
    private long lastModifyDate;

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }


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

    @Override
    public String toString() {
        // Prints four of the five fields, leaving out rechargeType, under the label written here
        // rather than the class name.
        return "ListBean{" +
                "tradeChannel=" + tradeChannel +
                ", tradeAmount=" + tradeAmount +
                ", status=" + status +
                ", lastModifyDate=" + lastModifyDate +
                '}';
    }
}
