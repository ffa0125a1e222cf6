/*
 * Shows a payment success screen whose only action, a click on left_tv, closes it. newInstance
 * starts it without extras, and onCreate binds the views with ButterKnife after the base class's
 * onCreate.
 */
package com.galnenia.bicyclerental2.feature.pay.paysuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Nothing to read or prepare here, as the screen is started without extras.
     */
    @Override
    protected void onInitActivity(Bundle savedInstanceState) {

    }

    @OnClick(R.id.left_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }
}
