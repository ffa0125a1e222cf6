/*
 * Stand-in for the Alipay SDK's PayTask, a billing stand-in: payV2 answers at once, as if the
 * user left the cashier, with resultStatus "6001" (cancelled). Only tests may set answerPaid:
 * payV2 then first reports the order (out_trade_no of orderInfo) paid to the stand-in server, as
 * the payment service's notice would (GET <app.baseUrl>stub/pay?outTradeNo=..), and answers "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Tests only: true makes payV2 answer paid. */
    public static volatile boolean answerPaid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            reportPaid(orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** Tells the stand-in server that the order it issued is paid (also used by the WeChat stand-in). */
    public static void reportPaid(String outTradeNo) {
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.baseUrl")
                        + "stub/pay?outTradeNo=" + URLEncoder.encode(outTradeNo, "UTF-8")).openConnection();
                connection.getInputStream().close();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server not reached", e);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
