/*
 * One reply entry: its text and the time it was given as a boxed Long.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class AdviceReplyListBean {

    private String reply;
    /**
     * Boxed Long rather than long, so a missing value stays null instead of becoming 0.
     */
    private Long repliedAt;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public Long getRepliedAt() {
        return repliedAt;
    }

    public void setRepliedAt(Long repliedAt) {
        this.repliedAt = repliedAt;
    }
}
