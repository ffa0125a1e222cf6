/*
 * Request body holding one type string, set in the constructor.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class VersionReq {

    private String type;

    public VersionReq(String type) {
        this.type = type;
    }
}
