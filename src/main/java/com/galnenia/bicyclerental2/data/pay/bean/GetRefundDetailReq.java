/*
 * Holds a session id with page size and page number, all strings, set once at construction with no
 * getters.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

public class GetRefundDetailReq {
    private String sessionId;
    private String pageSize;
    private String pageNo;

    public GetRefundDetailReq(String sessionId, String pageSize, String pageNo) {
        this.sessionId = sessionId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }
}
