/*
 * Checks whether the WeChat client can take part in payment; the private constructor leaves only
 * this static check.
 */
package com.galnenia.bicyclerental2.util.app;

import android.content.Context;

import com.galnenia.bicyclerental2.Config;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付工具类，暂不使用对象 所以不对外实例化对象
 */

public class PayUtils {
    /**
     * 判断是否安装微信
     *
     * @param context
     * @return
     */
    public static boolean judgeHasInstallWeChat(Context context) {
        // Creates and registers a new API object on each call; returns true only when WeChat is
        // installed and supports the API.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, Config.Pay.APP_ID);
        msgApi.registerApp(Config.Pay.APP_ID);
        boolean installed = msgApi.isWXAppInstalled();
        boolean isPaySupported = msgApi.isWXAppSupportAPI();
        return installed && isPaySupported;
    }

    private PayUtils() {
    }
}
