/*
 * Shows a result screen whose layout comes from getLayoutId, with its views bound by Butter Knife
 * into the fields below. Tapping the details text opens BillingDetailsActivity, and tapping the
 * left_tv view closes this screen.
 */
package com.galnenia.bicyclerental2.feature.pay.returnsuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsActivity;

public class ReturnForgiftSuccessActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_details)
    TextView mTvDetails;

    /**
     * Starts the screen with a bare Intent that carries no extras. The intent does not set
     * FLAG_ACTIVITY_NEW_TASK, so callers should pass an activity Context.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ReturnForgiftSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_forgift_success;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {

    }

    /**
     * Both ids route here, and the switch picks the action by the clicked view's id. Any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.tv_details, R.id.left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_details:
                BillingDetailsActivity.newInstance(mContext,true);
                break;
            case R.id.left_tv:
                // Closing returns to whatever activity sits below this one on the back stack.
                finish();
                break;
        }
    }
}
