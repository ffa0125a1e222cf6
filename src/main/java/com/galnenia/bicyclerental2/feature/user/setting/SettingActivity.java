/*
 * Settings screen that shows the image cache size and app version and offers cache clearing, a
 * version check and logout. On start it asks the presenter to measure the cache and fills the
 * version label from the package info. Taps on the buttons reach onViewClicked. The cache and
 * logout actions first show a confirmation dialog whose right button calls the presenter. The
 * presenter answers through the SettingContract.View callbacks, which update the cache label, hand
 * version data to CommonUtils.updateVersion, or wipe the session and leave the screen.
 */
package com.galnenia.bicyclerental2.feature.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.AndroidUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.SegmentItem;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.user.bean.VersionResp;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

public class SettingActivity extends AppBaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.si_clear_cache)
    SegmentItem siClearCache;
    @BindView(R.id.si_check_version)
    SegmentItem siCheckVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Confirmation dialogs built on the first tap and reused after that: mCacheFactory for
     * clearing the cache, mDialogFactory for logout.
     */
    private DialogFactory mCacheFactory;
    private DialogFactory mDialogFactory;

    /**
     * Passes no extras, so the screen needs no arguments to start.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component with this activity as the UserModule argument, which sets
        // mPresenter; initCache later relies on that field being set.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void showLogoutSuccess() {
        // The session is overwritten with an empty string and the cached user data removed before
        // CommonUtils.gotoRentWithFinishAll, so the next screen starts without the old login.
        SPUtils.saveSession("");
        SPUtils.removeUserData();
        CommonUtils.gotoRentWithFinishAll(mContext);
    }

    @Override
    public void showLogoutFailure(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showError() {
        // Runs the base error handling first, then always shows the same fixed logout-failure
        // text.
        super.showError();
        ToastUtils.show(mContext, "退出登录失败,请稍后重试");
    }

    @Override
    public void clearCacheSuccess() {
        // Sets the label to 0.00M directly instead of measuring the cache again.
        displayCacheSize(0);
        ToastUtils.show(mContext, "已成功清除缓存");
    }

    @Override
    public void displayCacheSize(double size) {
        // Size is in megabytes with two decimals, e.g. 3.456 becomes "3.46M". String.format uses
        // the default locale, so some locales print a decimal comma.
        siClearCache.getRightText().setText(String.format("%.2fM", size));
    }

    @Override
    public void showCheckVersionSuccess(VersionResponse response) {
        // A null payload is ignored. Otherwise the server fields are copied into a VersionResp,
        // the type CommonUtils.updateVersion takes.
        if (response != null) {
            VersionResp resp = new VersionResp();
            resp.setVersion(response.getVersion());
            resp.setBugType(response.getBugType());
            resp.setUrl(response.getUrl());
            resp.setVersionDescribe(response.getVersionDescribe());
            resp.setMd5(response.getMd5());
            CommonUtils.updateVersion(mContext,resp, true);
        }
    }

    @Override
    public void showCheckVersionFailure(String msg) {
    }

    private void initView() {
        initCache();
        initVersion();
    }

    private void initCache() {
        mPresenter.calculateCache();
    }

    private void initVersion() {
        // versionName comes from this app's own package info, not from the server.
        siCheckVersion.setRightText("当前版本号：" + AndroidUtils.getPackageInfo(mContext).versionName);
    }


    @OnClick({R.id.left_tv, R.id.si_clear_cache, R.id.si_check_version, R.id.tv_logout})
    public void onViewClicked(View view) {
        // left_tv is the back control and only finishes the screen. Ids not listed here do
        // nothing.
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.si_clear_cache:
                clearCache();
                break;
            case R.id.si_check_version:
                checkVersion();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    private void clearCache() {
        // The first tap builds the dialog and later taps reuse it. The left button only dismisses.
        // The right button dismisses and then asks the presenter to clear, which ends in
        // clearCacheSuccess.
        if (mCacheFactory == null) {
            mCacheFactory = new DialogFactory.Builder(mContext, "温馨提示")
                    .setMessage("确定清除缓存吗")
                    .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialogFactory) {
                            dialogFactory.dismiss();
                        }
                    })
                    .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialogFactory) {
                            dialogFactory.dismiss();
                            mPresenter.clearCache();
                        }
                    }).create();
            mCacheFactory.show();
        } else {
            mCacheFactory.show();
        }
    }

    private void checkVersion() {
        //版本升级
        mPresenter.checkVersion();
    }

    private void logout() {
        // Same lazy dialog pattern as clearCache. The presenter answers with showLogoutSuccess or
        // showLogoutFailure.
        if (mDialogFactory == null) {
            mDialogFactory = new DialogFactory.Builder(mContext, "温馨提示")
                    .setMessage("确定退出登录么")
                    .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialogFactory) {
                            dialogFactory.dismiss();
                        }
                    })
                    .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialogFactory) {
                            dialogFactory.dismiss();
                            mPresenter.logout();
                        }
                    }).create();
            mDialogFactory.show();
        } else {
            mDialogFactory.show();
        }
    }

}
