/*
 * Holds the fields of a pushed message: two amounts, a push type, an id, a term, text, title and
 * an unread count. toString renders all eight fields on one line.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

public class ReceivePushBean {

    /**
     * Money values are doubles, so sums can carry binary rounding; for example, 0.1 + 0.2 prints
     * as 0.30000000000000004.
     */
    private double balance;
    /**
     * Primitive fields read 0 until set, so an unset pushType cannot be told apart from a real
     * type 0.
     */
    private int pushType;
    private String stringId;
    private int term;
    private String text;
    private String title;
    private double tradeAmount;
    private int unReadNum;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getStringId() {
        return stringId;
    }

    public void setStringId(String stringId) {
        this.stringId = stringId;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes even when null, which gives text='null',
        // while numbers appear unquoted.
        return "ReceivePushBean{" +
                "balance=" + balance +
                ", pushType=" + pushType +
                ", stringId='" + stringId + '\'' +
                ", term=" + term +
                ", text='" + text + '\'' +
                ", title='" + title + '\'' +
                ", tradeAmount=" + tradeAmount +
                ", unReadNum=" + unReadNum +
                '}';
    }
}
