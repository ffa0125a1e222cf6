/*
 * Lets the user top up their account balance with Alipay or WeChat Pay. init works out a minimum
 * amount (needPay) from the stored balance and the static payForRent flag that newInstance sets.
 * The four amount boxes, the text field and setAllUnChecked keep each other in step. A charge tap
 * validates the amount, rounds it to two decimals and asks the presenter for an order, and the
 * order comes back through the show methods. Alipay then runs on a worker thread and reports
 * through PayHandler, while WeChat results arrive as an EventBus event; the EventBus registration
 * made in onInitActivity is undone in onDestroy.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.listener.TextWatcherAdapter;
import com.galnenia.bicyclerental2.util.app.PayUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceRechargeActivity extends AppBaseActivity<BalanceRechargePresenter> implements BalanceRechargeContract.View {

    /**
     * Filled in init in the order cb10, cb20, cb50, cb100; refreshRadioButton and setAllUnChecked
     * uncheck every box through it before checking one.
     */
    private List<CheckBox> mCheckBoxes = new ArrayList<>();//10 20 50 100

    /**
     * Values of mPayType; pay switches on them and does nothing for any other value.
     */
    public static final int ZHI_FU_BAO_PAY = 1;
    public static final int WEI_XIN_PAY = 2;
    /**
     * Starts as Alipay and then follows the radio group through the listener set in initListener.
     */
    private int mPayType = ZHI_FU_BAO_PAY;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_recharge_tips)
    TextView tvRechargeTips;
    @BindView(R.id.si_recharge_limit)
    SegmentItem siRechargeLimit;
    @BindView(R.id.cb_100)
    CheckBox cb100;
    @BindView(R.id.cb_50)
    CheckBox cb50;
    @BindView(R.id.cb_20)
    CheckBox cb20;
    @BindView(R.id.cb_10)
    CheckBox cb10;
    @BindView(R.id.cl_money)
    ConstraintLayout clMoney;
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
    @BindView(R.id.tv_charge)
    TextView tvCharge;

    /**
     * Created in init and cleared in onDestroy; the Alipay worker thread posts its result here
     * while it is set.
     */
    private PayHandler mPayHandler;

    /**
     * Records in the static payForRent whether the caller is a RentActivity, and init and charge
     * of the new screen read that flag. Because the flag is static, a later launch from another
     * screen overwrites it.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BalanceRechargeActivity.class);
        context.startActivity(intent);
        if (context instanceof RentActivity) {
            payForRent = true;
        } else {
            payForRent = false;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPayComponent.builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }


    /**
     * Single click entry for the bound views: the amount boxes act as one exclusive group, the
     * agreement link opens H5Activity with 3, and left_tv closes the screen.
     */
    @OnClick({R.id.left_tv, R.id.tv_agreement, R.id.cb_10, R.id.cb_20, R.id.cb_50, R.id.cb_100, R.id.tv_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_10:
                refreshRadioButton(cb10);
                break;
            case R.id.cb_20:
                refreshRadioButton(cb20);
                break;
            case R.id.cb_50:
                refreshRadioButton(cb50);
                break;
            case R.id.cb_100:
                refreshRadioButton(cb100);
                break;
            case R.id.tv_agreement:
                H5Activity.newInstance(mContext, H5Request.RECHARGE_PROTOCOL);
                break;
            case R.id.tv_charge:
                charge();
                break;
            case R.id.left_tv:
                finish();
                break;
            default:
                break;

        }
    }

    //支付功能
    private void charge() {
        // The input must first parse to a positive number and then reach needPay. Example with
        // needPay 1.5: typing 1 shows a toast and resets the field to "1.5", while typing 2 goes
        // on to pay(2.0).
        if (checkTheMoney()) {
            double inputPay = Double.parseDouble(siRechargeLimit.getRightEditText().getText().toString().trim());

            if (inputPay >= needPay) {
                pay(inputPay);
            } else {
                // The message differs by entry: from renting it names the required amount,
                // otherwise it says the balance may not stay below zero.
                if (payForRent) {
                    ToastUtils.show(mContext, "充值金额不能少于" + needPay + "元");
                } else {
                    ToastUtils.show(mContext, "充值后余额不能小于0元");
                }

                siRechargeLimit.setRightText("" + needPay);//设置需要充值的值
                setEditTextSelection();
            }

        } else {
            ToastUtils.show(mContext, "输入金额不合法,请重新输入");
        }

    }

    private void pay(double inputPay) {
        // Rounds half-up to two places and sends the amount as text, so 7.5 becomes "7.50" and 20
        // becomes "20.00"; the rounding applies to the exact binary value of the double.
        BigDecimal bigDecimal = new BigDecimal(inputPay);
        BigDecimal rounded = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//设置费用
        String value = rounded.toString();

        switch (mPayType) {
            case ZHI_FU_BAO_PAY:
                mPresenter.requestZhiFuBaoPay(value);
                break;
            case WEI_XIN_PAY:
                // WeChat is requested only when its client app is found; otherwise only a toast is
                // shown.
                if (PayUtils.judgeHasInstallWeChat(mContext)) {
                    mPresenter.requestWeChatPay(value);
                } else {
                    ToastUtils.show(mContext, "你还未安装微信客户端,请安装");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Minimum amount that charge accepts, set only in init; it stays 0 when the rent path finds no
     * stored balance, so any positive amount then passes.
     */
    private double needPay;

    private boolean checkTheMoney() {
        // Returns true only for text that parses as a number above zero; empty text, "0" or
        // unparsable text yields false, with the parse error caught and printed.
        boolean flag = false;

        String money = siRechargeLimit.getRightEditText().getText().toString().trim();
        try {

            double value = Double.parseDouble(money);
            if (value > 0) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }


    /**
     * Presenter callbacks: order data starts the matching payment SDK, and failures show the
     * presenter's message as a toast.
     */
    @Override
    public void showZhiFuBaoOrderInfo(String orderInfo) {
        startZhiFuBaoPay(orderInfo);
    }

    @Override
    public void showRequestZhiFuBaoInfoFailure(String info) {
        ToastUtils.show(mContext, info);
    }

    @Override
    public void showWeChatOrderInfo(WeChatPayBean wechatBean) {
        startWeChatPay(wechatBean);
    }

    @Override
    public void showError() {
        // Keeps the base error handling and adds a generic retry toast.
        super.showError();
        ToastUtils.show(mContext, "请求失败,请稍后重试");
    }

    @Override
    public void showRequestWeChatInfoFailure(String info) {
        ToastUtils.show(mContext, info);

    }

    private void startZhiFuBaoPay(String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends; its result map is wrapped in a
                // SDK_PAY_FLAG message so PayHandler handles it on the main thread.
                PayTask alipay = new PayTask(BalanceRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, false);

                Message msg = new Message();
                msg.what = PayHandler.SDK_PAY_FLAG;
                msg.obj = result;
                PayHandler payHandler = mPayHandler;
                if (payHandler != null)
                    payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startWeChatPay(WeChatPayBean result) {
        // Disabled to block a second request while WeChat is open; getWeiXinPayResult or onResume
        // turn it back on.
        tvCharge.setEnabled(false);
        PayReq req = new PayReq();
        // Copies the fields one to one from the order bean into the request; packageValue is a
        // fixed string.
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepay_id();
        req.nonceStr = result.getNonce_str();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        req.packageValue = "Sign=WXPay";
        req.extData = "app data"; // optional
        IWXAPI msgApi = WXAPIFactory.createWXAPI(BalanceRechargeActivity.this, Config.Pay.APP_ID);
        msgApi.sendReq(req);
    }

    /**
     * 刷新RadioButton
     *
     * @param selectedCb
     */
    private void refreshRadioButton(CheckBox selectedCb) {
        // Makes the boxes behave like radio buttons: clear all, check the tapped one, then copy
        // its label into the amount field and move the cursor to the end.
        for (CheckBox cb : mCheckBoxes) {
            cb.setChecked(false);
        }
        selectedCb.setChecked(true);
        siRechargeLimit.setRightText(selectedCb.getText().toString().trim());
        setEditTextSelection();
    }

    /**
     * Static so that newInstance can set it before the instance exists; it is true only when the
     * last launch came from a RentActivity.
     */
    private static boolean payForRent = false;

    /**
     * Runs on the main thread for each WeiXinPayEvent; a non-null event re-enables the charge
     * button whatever its code, and a null one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeiXinPayResult(WXPayEntryActivity.WeiXinPayEvent event) {
        if (event != null) {
            if (event.getCode() == 0) {
                tvCharge.setEnabled(true);
            } else {
                tvCharge.setEnabled(true);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // Pan mode keeps the focused amount field in view above the keyboard by shifting the
        // window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init runs before initListener, so the amounts init writes into the field happen before
        // the text watcher exists and do not trigger setAllUnChecked.
        init();
        EventBus.getDefault().register(this);
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zhifubao) {
                    mPayType = ZHI_FU_BAO_PAY;
                } else if (checkedId == R.id.rb_wechat) {
                    mPayType = WEI_XIN_PAY;
                }
            }
        });

        // Charge stays enabled only while the agreement box is checked; onResume applies this
        // again.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvCharge.setEnabled(true);
                } else {
                    tvCharge.setEnabled(false);
                }
            }
        });

        // Any change to the amount text re-syncs the amount boxes through setAllUnChecked.
        siRechargeLimit.getRightEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setAllUnChecked();
            }
        });


    }

    private void init() {
        mPayHandler = new PayHandler(mContext);
        // The default "20" is written first and stays when init finds no larger amount to require.
        siRechargeLimit.setRightText("20");
        mCheckBoxes.clear();
        mCheckBoxes.add(cb10);
        mCheckBoxes.add(cb20);
        mCheckBoxes.add(cb50);
        mCheckBoxes.add(cb100);

        // 来自租车时，需要充值的是2元减去余额；否则需要充值的是余额的负值

        String userBalance = SPUtils.getUserBalance();

        // Rent example: a stored balance of "0.5" gives 2 - 0.5 = 1.5, formatted as "1.50", so
        // needPay is 1.5 and the field shows 1.50; a balance of "5" gives -3 and the field keeps 20.
        // An empty balance leaves needPay at 0 and the field at 20.
        if (payForRent) {

            if (!TextUtils.isEmpty(userBalance)) {
                double surplusPay = 2 - Double.parseDouble(userBalance);//需要支付的钱
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String s = df.format(surplusPay);

                needPay = Double.parseDouble(s);

                if (surplusPay > 0)
                    siRechargeLimit.setRightText(s);//设置需要充值的值
            }

        } else {

            // Example: a balance of "-3.2" gives 3.2, so needPay is 3.2 and the field shows
            // "3.20". A balance of "5" gives needPay -5.0 and the field keeps 20, as does an empty one.
            double surplusPay = TextUtils.isEmpty(userBalance) ? 0 : 0 - Double.parseDouble(userBalance);//需要支付的钱
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String s = df.format(surplusPay);
            needPay = Double.parseDouble(s);
            if (surplusPay > 0)
                siRechargeLimit.setRightText(s);//设置需要充值的值
        }
        setEditTextSelection();
    }

    private void setAllUnChecked() {
        // Clears all boxes, then checks one only when the trimmed text is exactly 10, 20, 50 or
        // 100; "20.00" or "15" leaves none checked.
        for (CheckBox cb :
                mCheckBoxes) {
            cb.setChecked(false);
        }
        String s = siRechargeLimit.getRightEditText().getText().toString().trim();
        if (s.equals("20")) {
            cb20.setChecked(true);
        } else if (s.equals("10")) {
            cb10.setChecked(true);
        } else if (s.equals("50")) {
            cb50.setChecked(true);
        } else if (s.equals("100")) {
            cb100.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables charge on return, for example after leaving for WeChat with the button
        // disabled, as long as the agreement is still checked.
        if (cbAgree.isChecked()) {
            tvCharge.setEnabled(true);
        }
    }

    private void setEditTextSelection() {
        EditText editText = siRechargeLimit.getRightEditText();
        // Called after each programmatic text change: forces decimal-number input and puts the
        // cursor after the last character.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setSelection(siRechargeLimit.getRightEditText().getText().toString().length());
    }

    /**
     * 支付宝支付信息回调Handler
     */
    public static class PayHandler extends Handler {
        /**
         * Tags the Alipay result message; onDestroy removes pending messages by this value.
         */
        private static final int SDK_PAY_FLAG = 1;
        /**
         * Must be an Activity, because a successful result casts it in order to finish the screen.
         */
        private Context context;

        /**
         * No Looper is passed, so the handler binds to the thread that creates it, which is the
         * main thread in init.
         */
        public PayHandler(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {

            // A success status opens PaySuccessActivity and closes this screen; any other status
            // leaves the screen open and shows the memo.
            if (msg.what == SDK_PAY_FLAG) {

                Map<String, String> payResult = (Map<String, String>) msg.obj;
                String resultStatus = payResult.get("resultStatus");
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    PaySuccessActivity.newInstance(context);
                    ((Activity)context).finish();
                } else {
                    String memo = payResult.get("memo");
                    ToastUtils.show(context, TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayHandler != null) {
            // Dropping queued results stops a late Alipay result from opening PaySuccessActivity
            // after the screen is gone; the unregister call matches the register in
            // onInitActivity.
            mPayHandler.removeMessages(PayHandler.SDK_PAY_FLAG);
            mPayHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
