/*
 * Payment request payload made of a session id, an amount as text and an optional type. The
 * two-argument constructor leaves type null, and a Gson without serializeNulls leaves it out of
 * the JSON.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

public class CommonPayReq {
    private String sessionId;
    private String type;
    private String txnAmt;

    public CommonPayReq(String sessionId, String type, String txnAmt) {
        this.sessionId = sessionId;
        this.type = type;
        this.txnAmt = txnAmt;
    }

    public CommonPayReq(String sessionId, String txnAmt) {
        this.sessionId = sessionId;
        this.txnAmt = txnAmt;
    }
}
