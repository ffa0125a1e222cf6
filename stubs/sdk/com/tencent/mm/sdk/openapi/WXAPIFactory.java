/*
 * Stand-in for the WeChat SDK's WXAPIFactory, a billing stand-in that also plays the WeChat
 * app: WeChat counts as installed, and sendReq(PayReq) answers at once by starting the app's
 * <package>.wxapi.WXPayEntryActivity with an intent that handleIntent turns into a PayResp with
 * errCode -2 (user cancelled). Only tests may set answerPaid: sendReq then first calls
 * paymentNotifier.notifyPaid(prepayId) (meant to tell the stand-in server that the order is
 * paid, on sendReq's thread) and the PayResp has errCode 0.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    /** Told about each order the stand-in reports as paid. */
    public interface PaymentNotifier {
        void notifyPaid(String orderInfo);
    }

    /** Tests only: true makes payments answer paid. */
    public static volatile boolean answerPaid = false;
    /** Tests only: told the prepayId of each paid order (may stay null). */
    public static volatile PaymentNotifier paymentNotifier;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubWXAPI(context, appId);
    }
}
