/*
 * Stand-in for the Alipay SDK's PayTask, a billing stand-in: payV2 answers at once, as if the
 * user left the cashier, with resultStatus "6001" (cancelled). Only tests may set answerPaid:
 * payV2 then first calls paymentNotifier.notifyPaid(orderInfo) (meant to tell the stand-in
 * server that the order is paid, on payV2's thread) and answers resultStatus "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Told about each order the stand-in reports as paid. */
    public interface PaymentNotifier {
        void notifyPaid(String orderInfo);
    }

    /** Tests only: true makes payV2 answer paid. */
    public static volatile boolean answerPaid = false;
    /** Tests only: told about each paid order (may stay null). */
    public static volatile PaymentNotifier paymentNotifier;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            PaymentNotifier notifier = paymentNotifier;
            if (notifier != null) {
                notifier.notifyPaid(orderInfo);
            }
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
}
