/*
 * Builds a feedback submission. The feedback text sits one level down inside a nested ParamsBean
 * held in params, beside the session id, request time, type and bike type, which are all Strings.
 * The constructor fills every field, and the setters allow later changes.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class SuggestionReq {

    private ParamsBean params;
    private String sessionId;
    /**
     * A plain String, so the class enforces no time format, and the value is carried exactly as
     * given.
     */
    private String requestTime;
    private String type;
    /**
     * A String here, while SuggestionFeedbackBean reads bikeType as an Integer.
     */
    private String bikeType;

    public SuggestionReq(ParamsBean params, String sessionId, String requestTime, String type, String bikeType) {
        this.params = params;
        this.sessionId = sessionId;
        this.requestTime = requestTime;
        this.type = type;
        this.bikeType = bikeType;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBikeType() {
        return bikeType;
    }

    public void setBikeType(String bikeType) {
        this.bikeType = bikeType;
    }

    /**
     * Wraps the feedback text so it sits under params rather than at the top level of the request.
     * The text is null only if null is passed in or set later.
     */
    public static class ParamsBean {

        private String feedbackContent;

        public ParamsBean(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }
    }

}
