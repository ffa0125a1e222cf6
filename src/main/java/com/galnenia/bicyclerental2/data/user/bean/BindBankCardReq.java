/*
 * Request body for binding a bank card: session id, card number, bank name, holder name, ID card
 * number and mobile, all set once by the constructor, with no getters or setters.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class BindBankCardReq {

    private String sessionId;
    private String bankCardNo;
    private String bankName;
    private String name;
    private String idcardNo;
    private String mobile;

    /**
     * Six String parameters in a row, so callers must keep this order; the compiler cannot catch
     * two swapped arguments.
     */
    public BindBankCardReq(String sessionId, String bankCardNo, String bankName, String name,
                           String idcardNo, String mobile) {
        this.sessionId = sessionId;
        this.bankCardNo = bankCardNo;
        this.bankName = bankName;
        this.name = name;
        this.idcardNo = idcardNo;
        this.mobile = mobile;
    }
}
