/*
 * Generic wrapper pairing a request's parameters with their signature; Gson writes it as an object
 * with requestParam and sign fields.
 */
package com.galnenia.bicyclerental2.data;

public class BaseRequest<T> {
    private T requestParam;
    private String sign;

    public T getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(T requestParam) {
        this.requestParam = requestParam;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
