/*
 * Provides the base for MVP activities: onCreate fetches the application's AppComponent and lets
 * the subclass inject mPresenter, onResume registers a connectivity receiver and a logout
 * receiver, onPause unregisters both, and onDestroy drops the preference listener and unbinds the
 * presenter. The receivers are therefore active only while the activity is in the foreground. The
 * BaseView callbacks are empty so subclasses override only the ones they need.
 */
package com.galnenia.bicyclerental2.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.mvp.BaseView;
import com.garterex.right_core.util.ToastUtils;
import com.galnenia.bicyclerental2.PublicBicycleApplication;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public abstract class AppBaseActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Set by AppBaseActivity_MembersInjector when the subclass's setupActivityComponent performs
     * injection.
     */
    @Inject
    public P mPresenter;

    protected PublicBicycleApplication mApplication;
    private BroadcastReceiver mNetStateReceiver;
    private BroadcastReceiver mLogoutReceiver;
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to its listeners;
     * a listener referenced nowhere else could be garbage collected.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mSharedPreferenceChangeListener;//共享偏好改变监听器

    /**
     * Any broadcast with this action received while an activity is resumed shows a toast and opens
     * the login screen.
     */
    public static final String LOGOUT = "android.intent.action.logout";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mApplication = (PublicBicycleApplication) getApplication();
        // Injection runs before super.onCreate, so mPresenter is already set when
        // BaseActivity.onCreate executes.
        setupActivityComponent(mApplication.getAppComponent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetStateReceiver();
        registerLogoutReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each unregisterReceiver pairs with the registration made in onResume; the receiver
        // objects are kept and registered again on the next resume.
        unregisterReceiver(mNetStateReceiver);
        unregisterReceiver(mLogoutReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister();
        unBindPresenter();
    }

    private void unBindPresenter() {
        if (mPresenter != null) {
            mPresenter.unbind();
            // Clearing the field makes a second call a no-op.
            mPresenter = null;
        }
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);


    /**
     * Only one listener is tracked: unregister() in onDestroy removes whichever listener was
     * passed last.
     */
    protected void registerSharedPreference(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSharedPreferenceChangeListener = listener;
        SPUtils.getSharedPrefs().registerOnSharedPreferenceChangeListener(mSharedPreferenceChangeListener);
    }

    private void registerNetStateReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mNetStateReceiver == null) {
            mNetStateReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                            .CONNECTIVITY_SERVICE);
                    // The toast shows only when neither type is connected; with wifi off and
                    // mobile data on, nothing happens. CONNECTIVITY_ACTION is a sticky broadcast,
                    // so registering in onResume delivers the current state at once, and resuming
                    // while offline also shows the toast.
                    NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Devices without a mobile or wifi radio report no info for that type
                    boolean gprsConnected = gprs != null && gprs.isConnected();
                    boolean wifiConnected = wifi != null && wifi.isConnected();
                    if ((!gprsConnected && !wifiConnected)) {
                        ToastUtils.show(mContext, "网络连接已断开,请检查网络设置", Toast.LENGTH_LONG);
                    }
                }
            };
        }
        registerReceiver(mNetStateReceiver, mIntentFilter);
    }

    private void registerLogoutReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(LOGOUT);
        if (mLogoutReceiver == null) {
            mLogoutReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.e("AppBaseActivity", "下线广播收到");
                    if (intent.getAction().equals(LOGOUT)) {
                        ToastUtils.show(mContext, "账号在其他设备登录,请重新登录", Toast.LENGTH_LONG);
                        LoginActivity.newInstance(mContext);
                    }
                }
            };
        }
        registerReceiver(mLogoutReceiver, mIntentFilter);

    }


    private void unregister() {
        if (mSharedPreferenceChangeListener != null)
            SPUtils.getSharedPrefs().unregisterOnSharedPreferenceChangeListener(mSharedPreferenceChangeListener);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNetWorkError() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }
}
