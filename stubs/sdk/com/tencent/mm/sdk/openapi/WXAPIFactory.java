/*
 * Stand-in for the WeChat SDK's WXAPIFactory, a billing stand-in that also plays the WeChat
 * app: WeChat counts as installed, and sendReq(PayReq) answers at once by starting the app's
 * <package>.wxapi.WXPayEntryActivity with an intent that handleIntent turns into a PayResp with
 * errCode -2 (user cancelled). Only tests may set answerPaid: sendReq then first reports the
 * order (the prepayId the stand-in server issued) paid to that server, and the PayResp has errCode 0.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    /** Tests only: true makes payments answer paid. */
    public static volatile boolean answerPaid = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubWXAPI(context, appId);
    }
}
