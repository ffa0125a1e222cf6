/*
 * Reply payload carrying a single sessionID string with its getter and setter.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class LoginResponse {

    private String sessionID;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
