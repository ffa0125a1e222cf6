/*
 * Shows the bus card tied to the saved session. On setup it asks the injected presenter to fetch
 * the card, and the presenter answers through one of three view methods, which switch between the
 * card panel with its number, an empty state with a bind button, and a failure state with a
 * message. mPresenter is set only by the injection in setupActivityComponent, so that injection
 * has to happen before onInitActivity calls getData. Tapping the bind button opens the binding
 * screen, and a successful result from it triggers a fresh fetch.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.user.bean.BusCardResponse;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardActivity;

public class BusCardActivity extends AppBaseActivity<BusCardPresenter> implements BusCardContract.View {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_empty_bus)
    ImageView mIvEmptyBus;
    @BindView(R.id.tv_empty_bus)
    TextView mTvEmptyBus;
    @BindView(R.id.tv_bind_bus_card)
    TextView mTvBindBusCard;
    @BindView(R.id.iv_bus_card)
    ImageView mIvBusCard;
    @BindView(R.id.tv_bus_card_num)
    TextView mTvBusCardNum;
    @BindView(R.id.rl_bus_card)
    RelativeLayout mRlBusCard;


    /**
     * Starts this screen with a plain intent that carries no extras, because the screen loads
     * everything it needs itself.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BusCardActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into UserModule, then injects, which sets mPresenter through
        // BusCardActivity_MembersInjector.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // Loads the card as soon as the screen is set up, which relies on mPresenter already being
        // injected.
        getData();
    }

    /**
     * Startup and a successful bind both go through this method, so both refresh the screen in the
     * same way.
     */
    private void getData() {
        mPresenter.getBusCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_card;
    }

    @Override
    public void showGetBusCardSuccess(BusCardResponse entity) {
        Log.e("BusCard", "showGetBusCardSuccess");
        // Only a non-null id counts as a bound card, so a response body whose id is null still
        // ends in the empty state. For example, if getNowCardNo returns 12345, the label reads
        // "NO.12345".
        if (entity.getId() != null) {
            mIvEmptyBus.setVisibility(View.GONE);
            mTvEmptyBus.setVisibility(View.GONE);
            mTvBindBusCard.setVisibility(View.GONE);
            mRlBusCard.setVisibility(View.VISIBLE);
            mIvBusCard.setVisibility(View.VISIBLE);
            mTvBusCardNum.setVisibility(View.VISIBLE);
            mTvBusCardNum.setText("NO." + entity.getNowCardNo());
        } else {
            showEmptyBusCard();
        }
    }

    @Override
    public void showEmptyBusCard() {
        mIvEmptyBus.setVisibility(View.VISIBLE);
        mTvEmptyBus.setVisibility(View.VISIBLE);
        mTvBindBusCard.setVisibility(View.VISIBLE);
        mIvBusCard.setVisibility(View.GONE);
        mTvBusCardNum.setVisibility(View.GONE);
        mRlBusCard.setVisibility(View.GONE);
    }

    @Override
    public void showGetBusCardFailure(String msg) {
        Log.e("BusCard", "showGetBusCardFailure");
        ToastUtils.show(this, msg);
        mIvEmptyBus.setVisibility(View.VISIBLE);
        mTvEmptyBus.setVisibility(View.VISIBLE);
        mTvEmptyBus.setText("未获取公交卡信息");
        mTvBindBusCard.setVisibility(View.GONE);
        mIvBusCard.setVisibility(View.GONE);
        mTvBusCardNum.setVisibility(View.GONE);
        mRlBusCard.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        super.showError();
        ToastUtils.show(mContext, "获取失败,请稍后重试");
    }

    /**
     * The title bar's left text and the bind button both route here and are told apart by view id.
     */
    @OnClick({R.id.left_tv, R.id.tv_bind_bus_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_bind_bus_card:
                BindBusCardActivity.newInstance(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the binding screen returns RESULT_OK under
        // BindBusCardActivity.REQUEST_CODE and its "result" extra equals 1. A missing extra
        // defaults to 0, so nothing is reloaded.
        if (requestCode == BindBusCardActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int result = data.getIntExtra("result", 0);
            if (result == 1) {
                getData();
            }
        }
    }
}
