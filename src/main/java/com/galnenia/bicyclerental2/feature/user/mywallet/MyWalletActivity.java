/*
 * Shows the wallet screen with the fare balance, the deposit state and a deposit button whose
 * action depends on the account. Each onResume asks the presenter for user info. The presenter
 * answers through showGetUserInfoSuccess, which stores the info in mUserInfo and redraws balance
 * and deposit, or through a failure method that switches the status layout to error. initDeposit
 * sets mActionType, which doDepositAction reads on later taps to return the deposit, pay it, or do
 * nothing. A deposit return goes through a confirm dialog and then the presenter.
 */
package com.galnenia.bicyclerental2.feature.user.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.user.bean.AccounsBean;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.returnsuccess.ReturnForgiftSuccessActivity;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import java.text.DecimalFormat;

/**
 * @描述：我的钱包界面
 */
public class MyWalletActivity extends AppBaseActivity<MyWalletPresenter> implements MyWalletContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_balance_of_the_fare_num)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_deposit_action)
    TextView tvDepositAction;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;


    /**
     * Built on the first deposit-return request and reused afterwards; its listeners call
     * mPresenter directly.
     */
    private DialogFactory mDialog;

    /**
     * Chosen by initDeposit: 0 returns the deposit, 1 opens deposit payment, and -1 makes the
     * button do nothing. It stays -1 until user info first loads, so an early tap is ignored.
     */
    private int mActionType = -1;
    /**
     * Last user info from a successful load, and null until then; initBalance and initDeposit read
     * it without a null check, so they must only run after it is set.
     */
    private UserInfo mUserInfo;

    public static void newInstance(Context cxt) {
        Intent intent = new Intent(cxt, MyWalletActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initListener();
        // The loading state stays until a presenter callback switches the layout to content or
        // error.
        statusLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //预加载
        mPresenter.getUserInfo();
    }

    private void initListener() {
        titleBar.getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingDetailsActivity.newInstance(mContext,false);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @OnClick({R.id.tv_deposit_action, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deposit_action:
                doDepositAction();  //根据交押金情况，进行退押金或交押金操作。
                break;
            case R.id.tv_recharge:  //余额充值。
                balanceRecharge();
                break;
        }
    }

    /**
     * 余额充值。
     */
    private void balanceRecharge() {
        BalanceRechargeActivity.newInstance(mContext);
    }

    /**
     * 初始化显示余额。
     */
    private void initBalance() {
        // Falls back to the text 0.00 when either the accounts object or its balance entry is
        // missing.
        AccounsBean accouns = mUserInfo.getAccouns();
        if (accouns != null) {
            AccounsBean.Balence balence = accouns.get余额();
            if (balence != null)
                tvBalance.setText(String.valueOf(balence.getBalance()));
            else
                tvBalance.setText("0.00");
        } else
            tvBalance.setText("0.00");
    }

    /**
     * 账户当前交押金额，获取卡类型，显示请考入交押金按钮是否显示。
     */
    private void initDeposit() {
        Integer icCardType = mUserInfo.getIcCard_type();
        Float foregift = mUserInfo.getForegift();

        String btnText = "交押金";
        String money = "押金0元";

        //交押金
        if (foregift != null) {
            float foregiftfloat = mUserInfo.getForegift();
            // Example: a deposit of 99.5 shows as 押金99.50元 with the return label and sets
            // mActionType to 0, because DecimalFormat 0.00 always prints exactly two decimals.
            if (foregiftfloat > 0) {
                money = "押金" + new DecimalFormat("0.00").format(foregiftfloat) + "元";
                btnText = "退押金";
                mActionType = 0;
            } else {
                // With no deposit held, the card type decides the state. No card lets the user
                // pay. Type 1 with a card deposit above zero shows as already paid, and type 1
                // without one lets the user pay. Type 2 is deposit-free, and any other type blanks
                // both texts.
                if (icCardType == null) {  //未绑定
                    mActionType = 1;
                } else if (icCardType == 1) {  //1-公交卡  2-团体卡。
                    if (mUserInfo.getIcCardForegift() > 0) { //有交公交押金，交卡了。
                        money = "普通公交卡";
                        btnText = "押金已交";
                        mActionType = -1;
                    } else {
                        mActionType = 1;
                    }
                } else if (icCardType == 2) {
                    money = "公交卡团体卡";
                    btnText = "免押金";
                    mActionType = -1;
                } else {
                    btnText = "";
                    money = "";
                    mActionType = -1;
                }
            }
        } else {
            // A null deposit from the server blanks both texts and leaves the button without an
            // action.
            btnText = "";
            money = "";
            mActionType = -1;
        }
        //显示
        tvDeposit.setText(money);
        tvDepositAction.setText(btnText);
    }

    /**
     * 付交押金或退押金。
     */
    private void doDepositAction() {
        // Any value other than 0 or 1 leaves the tap without effect.
        switch (mActionType) {
            case 0:    //退押金
                returnDeposit();
                break;
            case 1:  //交押金
                payDeposit();
                break;
            default:
                break;
        }
    }

    /**
     * 退交押金。
     */
    private void returnDeposit() {
        //如果未还车，要求还车后再申请退款。如果已还车，弹框确定申请退款。
        UserInfo userInfo = SPUtils.getUserInfo();
        // Reads from SPUtils rather than mUserInfo; a non-null bicycle rent blocks the refund with
        // a toast asking the user to return the bike first.
        if (userInfo.getBicycleRent() != null) { //或绑上车了
            ToastUtils.show(mContext, "请您还车后再申请退款。");
        } else {
            // The dialog is created once, and later requests reuse it through show in the else
            // branch.
            if (mDialog == null) {
                mDialog = new DialogFactory.Builder(mContext, "友情提示")
                        .setMessage("确定退押金么？")
                        .setLeftBtnText("确定")
                        .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                            @Override
                            public void onClick(DialogFactory dialog) {
                                dialog.dismiss();
                                // Dismisses first, then asks the presenter to return the deposit;
                                // the outcome arrives in showReturnForegiftSuccess or
                                // showReturnForegiftFailure.
                                mPresenter.returnForegift();
                            }
                        })
                        .setRightBtnText("取消")
                        .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                            @Override
                            public void onClick(DialogFactory dialog) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                mDialog.show();
            } else {
                mDialog.show();
            }
        }
    }

    /**
     * 交押金
     */
    private void payDeposit() {
        DepositRechargeActivity.newInstance(mContext);
    }

    /**
     * 显示请求到用户信息。
     */
    @Override
    public void showGetUserInfoSuccess(UserInfo userInfo) {
        statusLayout.showContent();
        // Stored before the two init calls because both of them read mUserInfo.
        mUserInfo = userInfo;
        //初始化余额。
        initBalance();
        //初始化显示当前交押金额，与操作按钮。
        initDeposit();
    }

    /**
     * 获取用户信息失败
     *
     * @param msg
     */
    @Override
    public void showGetUserInfoFailure(String msg) {
        statusLayout.showError();
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showError() {
        statusLayout.showError();
    }

    /**
     * 还押金成功。
     */
    @Override
    public void showReturnForegiftSuccess() {
        // Opens the success screen without finishing this activity, so coming back triggers the
        // onResume reload.
        ReturnForgiftSuccessActivity.newInstance(mContext);
    }

    /**
     * 还押金失败
     *
     * @param msg
     */
    @Override
    public void showReturnForegiftFailure(String msg) {
        // Only a toast; the screen content and mActionType stay as they were, so the user can tap
        // again.
        ToastUtils.show(mContext, msg);
    }

}
