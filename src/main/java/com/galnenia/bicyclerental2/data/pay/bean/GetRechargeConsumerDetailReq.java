/*
 * Carries a session id, page size, page number and type, all as strings, for a paged detail
 * request; they are fixed in the constructor and have no getters.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

public class GetRechargeConsumerDetailReq {
    private String sessionId;
    private String pageSize;
    private String pageNo;
    private String type;

    public GetRechargeConsumerDetailReq(String sessionId, String pageSize, String pageNo, String type) {
        this.sessionId = sessionId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.type = type;
    }
}
