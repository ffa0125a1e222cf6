/*
 * Shows a ride's charge, the remaining balance and the duration, which arrive as intent extras.
 * From here the user can go back, open balance recharge, or open the travel route screen.
 * newInstance packs the three values under the key constants, and onInitActivity reads them back,
 * clears stored push bill data and fills the views. Both onward actions finish this screen after
 * starting the next one.
 */
package com.galnenia.bicyclerental2.feature.pay.paydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.widget.SegmentItem;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;

public class PayDetailActivity extends BaseActivity {

    /**
     * Extra keys shared by newInstance and onInitActivity; renaming one side without the other
     * makes that value read as its default of 0.
     */
    public static final String TRADE_AMOUNT = "tradeAmount";
    public static final String BALANCE = "balance";
    public static final String TERM = "term";

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_rent_detail)
    TextView tvRentDetail;
    @BindView(R.id.si_time)
    SegmentItem siTime;
    @BindView(R.id.si_balance)
    SegmentItem siBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    private double mTradeAmount = 0d;
    private double mBalance = 0d;
    private int mTerm = 0;

    public static void newInstance(Context context, double tradeAmount, double balance, int term) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble(TRADE_AMOUNT, tradeAmount);
        bundle.putDouble(BALANCE, balance);
        bundle.putInt(TERM, term);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to 0, so the screen shows zero values rather than failing.
        mTradeAmount = intent.getDoubleExtra(TRADE_AMOUNT, 0d);
        mBalance = intent.getDoubleExtra(BALANCE, 0d);
        mTerm = intent.getIntExtra(TERM, 0);
        // Runs on every open, so the stored push bill data is gone once this screen has been
        // shown.
        clearSpPushBill();
        initView();
    }

    private void clearSpPushBill() {
        SPUtils.removePushBillData();
    }

    private void initView() {
        // String.valueOf on a double keeps a decimal part: a trade amount of 12 shows as "12.0元"
        // and 3.5 shows as "3.5元".
        tvPayMoney.setText(String.valueOf(mTradeAmount) + "元");
        siBalance.setRightText(String.valueOf(mBalance) + "元");
        // The term is an int, so 15 shows as "15分钟" with no decimal part.
        siTime.setRightText(String.valueOf(mTerm) + "分钟");
    }

    @OnClick({R.id.left_tv, R.id.tv_recharge, R.id.tv_rent_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_recharge:
                // Finishing right after starting the next screen means Back from that screen does
                // not return here.
                BalanceRechargeActivity.newInstance(mContext);
                finish();
                break;
            case R.id.tv_rent_detail:
                TravelRouteActivity.newInstance(mContext);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_detail;
    }
}
