/*
 * Request holder pairing a session id with a card number for an unbind call.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class UnBindBankCardReq {
    private String sessionId;
    private String icCardNo;

    /**
     * The bankCardNo argument is stored in icCardNo, so getIcCardNo returns it; both values are
     * kept as given, including null.
     */
    public UnBindBankCardReq(String sessionId,String bankCardNo)
    {
        this.sessionId = sessionId;
        this.icCardNo = bankCardNo;
    }


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getIcCardNo() {
        return icCardNo;
    }

    public void setIcCardNo(String icCardNo) {
        this.icCardNo = icCardNo;
    }
}
