/*
 * Request body carrying only a session id, set once in the constructor.
 */
package com.galnenia.bicyclerental2.data;

public class SessionReq {
    private String sessionId;

    public SessionReq(String sessionId) {
        this.sessionId = sessionId;
    }
}
