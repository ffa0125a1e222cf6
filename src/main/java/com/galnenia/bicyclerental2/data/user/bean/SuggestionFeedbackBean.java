/*
 * Holds one feedback entry and its list of replies. Every field uses a wrapper or reference type,
 * so any of them, id and status included, can be null. Unboxing such a null into an int or long
 * throws NullPointerException.
 */
package com.galnenia.bicyclerental2.data.user.bean;

import java.util.List;

public class SuggestionFeedbackBean {


    private String bikeNo;
    /**
     * This is an Integer here, while SuggestionReq carries bikeType as a String, so passing a
     * value between the two means converting it.
     */
    private Integer bikeType;
    /**
     * Since this is a Long, it stays null when unset, and comparing it with == checks object
     * identity, not numeric value.
     */
    private Long createdTime;
    private String feedbackContent;
    private Long id;
    private Integer status;
    /**
     * Null until set. The getter returns the stored list itself, so a change made through it
     * changes this entry.
     */
    private List<AdviceReplyListBean> adviceReplyList;

    public String getBikeNo() {
        return bikeNo;
    }

    public void setBikeNo(String bikeNo) {
        this.bikeNo = bikeNo;
    }

    public Integer getBikeType() {
        return bikeType;
    }

    public void setBikeType(Integer bikeType) {
        this.bikeType = bikeType;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<AdviceReplyListBean> getAdviceReplyList() {
        return adviceReplyList;
    }

    public void setAdviceReplyList(List<AdviceReplyListBean> adviceReplyList) {
        this.adviceReplyList = adviceReplyList;
    }

}
