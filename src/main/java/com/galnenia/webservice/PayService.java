/*
 * Names the pay service path and its SOAP operations, used when a task calls payService.
 */
package com.galnenia.webservice;

public class PayService {
    public static final String NAME = "PayService";
    public static final String sendChinaPay="sendChinaPay";
    public static final String saveWechantPayMent="saveWechantPayMent";
    public static final String saveAliPayMent ="saveAliPayMent ";
}
