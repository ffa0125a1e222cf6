/*
 * Receives WeChat pay results. The SDK handler reads the launching intent in onCreate or
 * onNewIntent and calls onResp. onResp posts the result code on the default EventBus and closes
 * the activity.
 */
package com.galnenia.bicyclerental2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnenia.bicyclerental2.Config;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：把支付结果码（BaseResp.errCode，0 成功 -1 错误 -2 取消）作为 WeiXinPayEvent 发出后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api is created here before handleIntent, which lets onNewIntent reuse it.
        api = WXAPIFactory.createWXAPI(this, Config.Pay.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay-type responses post an event, but finish() runs for every response.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeiXinPayEvent(resp.errCode));
        }
        finish();
    }

    public static class WeiXinPayEvent {
        private int code;

        public WeiXinPayEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
