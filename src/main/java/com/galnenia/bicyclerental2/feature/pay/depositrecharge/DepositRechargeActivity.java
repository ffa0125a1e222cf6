/*
 * Screen where the user pays a deposit by Alipay or WeChat after accepting the recharge agreement.
 * The radio group sets mPayType, the agreement checkbox enables or disables the deposit button,
 * and a tap asks the presenter for an order, which comes back through the View callbacks. Alipay
 * runs on a worker thread and returns its result through PayHandler. WeChat results arrive as an
 * EventBus event on the main thread. EventBus registration in onInitActivity is undone in
 * onDestroy, where pending handler messages are also dropped.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.pay.DaggerPayComponent;
import com.galnenia.bicyclerental2.feature.pay.PayModule;
import com.galnenia.bicyclerental2.feature.pay.paysuccess.PaySuccessActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.util.app.PayUtils;
import com.galnenia.bicyclerental2.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositRechargeActivity extends AppBaseActivity<DepositRechargePresenter> implements DepositRechargeContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_deposit_tips)
    TextView tvDepositTips;
    @BindView(R.id.si_deposit_limit)
    SegmentItem siDepositLimit;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;

    /**
     * Values for mPayType; gotoDeposit switches on them.
     */
    public static final int ZHI_FU_BAO_PAY = 1;
    public static final int WEI_XIN_PAY = 2;

    /**
     * Created in onInitActivity and nulled in onDestroy, so background code must check it for
     * null.
     */
    private PayHandler mPayHandler;
    /**
     * Stays Alipay until the radio group reports a change.
     */
    private int mPayType = ZHI_FU_BAO_PAY;   //支付方式

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPayComponent.builder().appComponent(appComponent).payModule(new PayModule(this)).build().inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        mPayHandler = new PayHandler(mContext);

        // Must pair with the unregister in onDestroy; getWeiXinPayResult only receives events
        // while registered.
        EventBus.getDefault().register(this);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables the button on return to the screen, for example after startWeChatPay disabled
        // it, as long as the agreement is still checked; it never disables here.
        if(cbAgree.isChecked()){
            tvDeposit.setEnabled(true);
        }
    }

    private void initListener(){
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves mPayType unchanged.
                if (checkedId == R.id.rb_zhifubao) {
                    mPayType = ZHI_FU_BAO_PAY;
                } else if (checkedId == R.id.rb_wechat) {
                    mPayType = WEI_XIN_PAY;
                }
            }
        });

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The deposit button's enabled state follows the checkbox exactly.
                if(isChecked){
                    tvDeposit.setEnabled(true);
                }else{
                    tvDeposit.setEnabled(false);
                }
            }
        });

    }

    @OnClick({R.id.left_tv, R.id.tv_agreement, R.id.tv_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deposit:
                gotoDeposit();
                break;
            case R.id.tv_agreement:
                H5Activity.newInstance(mContext,H5Request.RECHARGE_PROTOCOL);
                break;
            case R.id.left_tv:
                finish();
                break;
        }
    }

    private void gotoDeposit() {
        switch (mPayType) {
            case ZHI_FU_BAO_PAY:
                mPresenter.requestZhiFuBaoPay(Config.Pay.DEPOSIT);
                break;
            case WEI_XIN_PAY:   //微信支付
                // The WeChat order is requested only when the client is installed; otherwise a
                // toast asks the user to install it.
                if(PayUtils.judgeHasInstallWeChat(mContext)){
                    mPresenter.requestWeChatPay(Config.Pay.DEPOSIT);
                }else{
                    ToastUtils.show(mContext,"你还未安装微信客户端,请安装");
                }
                break;
        }
    }

    @Override
    public void showZhiFuBaoOrderInfo(String orderInfo) {
        startZhiFuBaoPay(orderInfo);
    }

    @Override
    public void showRequestZhiFuBaoInfoFailure(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    public void showWeChatOrderInfo(WeChatPayBean bean) {
        startWeChatPay(bean);
    }

    @Override
    public void showError() {
        super.showError();

        ToastUtils.show(mContext,"请求失败,请稍后重试");
    }

    @Override
    public void showRequestWeChatInfoFailure(String error) {
        ToastUtils.show(mContext, error);
    }

    /**
     * 支付宝充值保证金
     */
    private void startZhiFuBaoPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread; the result map
        // is sent back to the main thread as message what = 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DepositRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, false);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Copying the field to a local stops onDestroy from nulling it between the check
                // and the send; if the activity is already destroyed, the result is dropped.
                PayHandler payHandler = mPayHandler;
                if (payHandler != null)
                    payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static, so it holds no implicit reference to the activity. The Context it is given must be
     * an Activity, because a success result casts it and calls finish.
     */
    public static class PayHandler extends Handler {

        private Context context;

        public PayHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // msg.obj is the map returned by payV2 in startZhiFuBaoPay.
                    Map<String, String> resultData = (Map<String, String>) msg.obj;
                    String resultStatus = resultData.get("resultStatus");

                    // Only a resultStatus of "9000" counts as success; any other value, including
                    // a missing one, shows the memo text or a generic failure message.
                    if ("9000".equals(resultStatus)) {

                        PaySuccessActivity.newInstance(context);

                        ((Activity) context).finish();

                    } else {
                        String errorMessage = resultData.get("memo");
                        ToastUtils.show(context, TextUtils.isEmpty(errorMessage) ? "支付失败" : errorMessage);
                    }
                    break;
            }
        }
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DepositRechargeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动微信保证金支付
     */
    private void startWeChatPay(WeChatPayBean responseData) {
        // Stays disabled until a WeChat result event finishes the screen or re-enables it, which
        // blocks repeat taps while the payment is in progress.
        tvDeposit.setEnabled(false);

        PayReq request = new PayReq();

        request.appId = responseData.getAppid();
        request.partnerId = responseData.getPartnerid();
        request.prepayId = responseData.getPrepay_id();
        request.nonceStr = responseData.getNonce_str();
        request.timeStamp = responseData.getTimestamp();
        request.sign = responseData.getSign();
        // packageValue and extData are fixed strings, not taken from the server response.
        request.packageValue = "Sign=WXPay";
        request.extData = "app data";

        // The WeChat API object is created with the configured app id, not the appid field of the
        // response.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Config.Pay.APP_ID);

        wxapi.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeiXinPayResult(WXPayEntryActivity.WeiXinPayEvent event) {
        if (event != null) {
            // Code 0 is the only success case; any other code re-enables the button so the user
            // can retry.
            if (event.getCode() == 0) {
                finish();
            }else{
                tvDeposit.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPayHandler != null) {
            // Drops an undelivered Alipay result so the success screen is not opened after the
            // activity is destroyed; the nulled field also stops the worker thread from sending.
            mPayHandler.removeMessages(1);
            mPayHandler = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_recharge;
    }
}
