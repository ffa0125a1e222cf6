/*
 * Generic reply wrapper holding a status code, its description text and a payload of type T; the
 * break-rules presenter treats codeId 1 as success and shows codeDes as the message otherwise.
 */
package com.galnenia.bicyclerental2.data;

public class BaseResponse<T> {
    private int codeId;
    private String codeDes;
    private T resData;

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public String getCodeDes() {
        return codeDes;
    }

    public void setCodeDes(String codeDes) {
        this.codeDes = codeDes;
    }

    public T getResData() {
        return resData;
    }

    public void setResData(T resData) {
        this.resData = resData;
    }
}
