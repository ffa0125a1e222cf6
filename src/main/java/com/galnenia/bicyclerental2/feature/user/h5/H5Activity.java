/*
 * Shows one of several web pages inside a WebView chosen by an integer extra, and turns two
 * specific tel: links into a confirm-and-call flow. newInstance stores the page code in the
 * intent. onInitActivity builds the WebView and attaches it to the container, and only then does
 * initView load the page, so the WebView exists before any loadUrl. Link taps pass through the
 * client set in setH5ViewClick, which opens customer service, starts the call flow, or loads the
 * link in place. The call flow goes from checkCall or checkSecondCall to a confirm dialog and then
 * to doCall, which places the call and falls back to the dialer if no call state appears within a
 * second.
 */
package com.galnenia.bicyclerental2.feature.user.h5;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServiceActivity;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: h5页面页面
 */
public class H5Activity extends BaseActivity {
    /**
     * Intent extra key for the page code; initView reads it with a default of 0.
     */
    public static final String H5REQ_CODE = "h5request";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Created in code rather than inflated, and added into mLlContainer by initWebView.
     */
    private WebView mWebView;

    /**
     * Starts this screen with the page code stored under H5REQ_CODE; initView handles the values 1
     * to 5.
     */
    public static void newInstance(Context context, int h5req) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(H5REQ_CODE, h5req);
        context.startActivity(intent);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    /**
     * Any other code, including the default 0 when the extra is missing, matches no case, so the
     * title keeps its layout text and nothing is loaded. Codes 2 and 5 load the same page under
     * different titles.
     */
    private void initView() {
        initWebView();
        int req = getIntent().getIntExtra(H5REQ_CODE, 0);
        switch (req) {
            case H5Request.USER_GUIDE:
                mTitleBar.getCenterTv().setText("用户指南");
                mWebView.loadUrl("http://h5.portal.example/html/help/");
                break;
            case H5Request.RENT_PROTOCOL:
                mTitleBar.getCenterTv().setText("租车协议");
                mWebView.loadUrl("http://h5.portal.example/html/bikeuserAgree.html");
                break;
            case H5Request.RECHARGE_PROTOCOL:
                mTitleBar.getCenterTv().setText("充值协议");
                mWebView.loadUrl("http://h5.portal.example/html/bikerechargeAgree.html");
                break;
            case H5Request.QUERY_ORDER:
                mTitleBar.getCenterTv().setText("押金退款查找商户订单号");
                mWebView.loadUrl("http://h5.portal.example/html/help/yajinyuchefei/orderyajin.html");
                break;
            case H5Request.USE_BIKE_PROTOCOL:
                // 租用自行车，用车服务协议
                mTitleBar.getCenterTv().setText("用车服务协议");
                mWebView.loadUrl("http://h5.portal.example/html/bikeuserAgree.html");
                break;
        }

    }

    /**
     * Must run before the switch in initView, since every case calls loadUrl on mWebView and the
     * client from setH5ViewClick has to be in place before the first load.
     */
    private void initWebView() {
        mWebView = new WebView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(lp);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing stored responses.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        WebSettings webSettings = mWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // Wide viewport plus overview mode zooms pages out so their full width fits the screen.
        webSettings.setLoadWithOverviewMode(true);

        setH5ViewClick();
        mLlContainer.addView(mWebView);
    }


    /**
     * Returning true means this method has handled the URL itself; the final branch keeps ordinary
     * links inside this WebView by loading them directly.
     */
    private void setH5ViewClick() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.e("H5Activity", url);
                // This page is replaced by the native customer service screen and this activity
                // closes; returning false leaves the URL to the WebView.
                if (url.equals("http://h5.portal.example/html/help/yajinyuchefei/qirigongzuori.html")) {
                    CustomerServiceActivity.newInstance(H5Activity.this);
                    finish();
                    return false;
                }
                if (url.equals("tel:0000-1000001")) {
                    // Removing the four characters of "tel:" leaves the bare number, e.g.
                    // "tel:0000-1000001" gives "0000-1000001". The dialog shows this number, and
                    // call and jumpToDial turn it back into a tel: URI.
                    mPhoneNum = url.substring(4);
                    checkCall();
                    return true;
                }
                // Same handling as the branch above, but routed through checkSecondCall and its
                // own dialog.
                if (url.equals("tel:0000-1000002")) {
                    mPhoneNum = url.substring(4);
                    checkSecondCall();
                   return true;
                }

                webView.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Built on first use and reused afterwards; it is reached only from the second tel: link, so
     * the number set as its message is always that link's number.
     */
    private DialogFactory mSecondDialogFactory;
    private void checkSecondCall() {
        PermissionUtils.checkCallPermission(mContext,()->makeSecondCall());
    }
    /**
     * Shows a dialog that cannot be cancelled by tapping outside it. The left button only closes
     * it, and the right button goes to doCall, which also dismisses it.
     */
    private void makeSecondCall() {
        if (mSecondDialogFactory == null) {
            mSecondDialogFactory = new DialogFactory.Builder(this)
                    .setTitle("拨打电话")
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMessage(mPhoneNum)
                    .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            dialog.dismiss();
                        }
                    }).setRightBtnText("呼叫")
                    .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            doCall(dialog);
                        }
                    }).create();
            mSecondDialogFactory.show();
        } else {
            mSecondDialogFactory.show();
        }
    }

    /**
     * Title bar back button: steps back through the WebView history first and closes the screen
     * only when there is nothing left to go back to; onBackPressed applies the same rule to the
     * system back key.
     */
    @OnClick(R.id.left_tv)
    public void onViewClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }


    /**
     * Set from the tel: link before the permission check and read later by the dialogs, call and
     * jumpToDial.
     */
    private String mPhoneNum;
    /**
     * Dialog for the first tel: link, built once and reused in the same way as
     * mSecondDialogFactory.
     */
    private DialogFactory mDialogFactory;

    private void checkCall() {
        PermissionUtils.checkCallPermission(mContext,()->makeCall());
    }

    private void makeCall() {
        if (mDialogFactory == null) {
            mDialogFactory = new DialogFactory.Builder(this)
                    .setTitle("拨打电话")
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMessage(mPhoneNum)
                    .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            dialog.dismiss();
                        }
                    }).setRightBtnText("呼叫")
                    .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            doCall(dialog);
                        }
                    }).create();
            mDialogFactory.show();
        } else {
            mDialogFactory.show();
        }
    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE. Without that permission the method returns
     * silently and places no call, and the delayed fallback in doCall then opens the dialer.
     */
    private void call() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                "tel:" + mPhoneNum));
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Cleared at the start of each doCall and read by the delayed fallback, which opens the dialer
     * only while it is false.
     */
    private boolean mJumpOut;

    /**
     * Places the call, closes the dialog, then watches the call state for one second. If the phone
     * neither goes off hook nor rings in that time, it shows a toast and opens the dialer with the
     * number instead.
     */
    private void doCall(DialogFactory dialog) {
        mJumpOut = false;
        mIsJumpToDial = false;
        call();
        dialog.dismiss();
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                Log.e("ContactService", "state=" + state);
                //对电话请求后的状态进行判断
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    //CALL_STATE_OFFHOOK = 2;通话
                    mIsJumpToDial = true;
                }
                if (TelephonyManager.CALL_STATE_RINGING == state) {
                    //CALL_STATE_RINGING=1; 来电
                    mIsJumpToDial = true;
                }
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    //CALL_STATE_IDLE=0;
                    Log.e("ContactService", "Idle");
                }

            }
        };

        // Registering the listener makes onCallStateChanged report state changes, and those set
        // mIsJumpToDial for the timer below.
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        // Timer runs its task on its own background thread after 1000 ms, so the toast and the
        // activity start are posted back to the UI thread; the task then stops the listener and
        // the timer's thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tm.listen(listener, PhoneStateListener.LISTEN_NONE);
                timer.cancel();
                if (!mIsJumpToDial) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mJumpOut) {
                                ToastUtils.show(mContext, "需要权限");
                                jumpToDial();
                            }
                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * Cleared by doCall and set true by the call-state listener when the phone goes off hook or
     * rings; while it is true, the timer in doCall skips the dialer fallback.
     */
    private boolean mIsJumpToDial;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * the user still has to press call.
     */
    private void jumpToDial() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                "tel:" + mPhoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * For request code 1, a grant retries call(), which checks the permission again itself; a
     * denial or an empty result array shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    ToastUtils.show(this, "您拒绝了权限无法通话");
                }
                break;
            default:
                break;
        }
    }
}
