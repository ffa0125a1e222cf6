/*
 * Shows a progress screen while a rent or temporary-stop unlock completes, and acts on whichever
 * answer comes first: a push event delivered through EventBus, a sticky RentRecBean event, or a
 * user-status query the presenter runs once the progress bar is nearly full. MyHandler advances
 * the bar by one step per second and closes the screen if the network is unavailable. The push
 * handler and showUserStatusSuccess share mHasResult so only the first result is acted on.
 * EventBus delivery is active only between onStart and onStop, and onDestroy clears the handler's
 * pending ticks.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.NetworkUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.PushType;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.rent.bean.ReceivePushBean;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租车与开锁加载界面
 */
public class RentLoadingActivity extends AppBaseActivity<RentLoadingPresenter>
        implements RentLoadingContract.View {

    private static final String TAG = "RentLoadingActivity";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_lock_tips)
    TextView tvLockTips;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    /**
     * Read from the intent extra in initData; it selects which success text showUserStatusSuccess
     * shows.
     */
    private boolean mIsForRent = true;//true表示是开锁类型，false表示临停类型
    /**
     * Set by the first result from either the push handler or the status query so later ones are
     * ignored; it is reset only for an unrecognized push type.
     */
    private boolean mHasResult = false;
    private static final String UNLOCK_TYPE = "unLockType";

    /**
     * isForRent travels as a boolean extra; initData falls back to true when it is absent.
     */
    public static void newInstance(Context context, boolean isForRent) {
        Intent intent = new Intent(context, RentLoadingActivity.class);
        intent.putExtra(UNLOCK_TYPE, isForRent);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRentComponent.builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_loading;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initData();
        initView();
        initHandler();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mIsForRent = getIntent().getBooleanExtra(UNLOCK_TYPE, true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering here means a sticky RentRecBean posted before the screen became visible is
        // delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化VIEW
     */
    private void initView() {
        // The time tip and the repair link stay hidden until a failure path reveals the link.
        tvTimeTips.setVisibility(View.GONE);
        // The Html markup colours only the second half of the text green.
        tvFault.setText(Html.fromHtml("如果有问题," + "<font color='#02A543'>" + "立即报修!" + "</font>"));
        tvFault.setVisibility(View.GONE);
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        if (myHandler == null) {
            myHandler = new MyHandler();
        }
        // A delay of 0 queues the first tick at once; MyHandler then reschedules itself every
        // second.
        myHandler.sendEmptyMessageDelayed(1, 0);
    }

    @OnClick({R.id.left_tv, R.id.tv_fault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_fault:
                //上传故障
                UploadFaultsActivity.newInstance(mContext);
                break;
            default:
                break;
        }
    }


    @Override
    public void showUserStatusSuccess(String status) {
        if (mHasResult) {
            return;
        }
        mHasResult = true;
        if ("2".equals(status)) {
            progressBar.setProgress(20);
            if (mIsForRent) {
                //开锁
                tvLockTips.setText("租车开锁成功");
            } else {
                //临停
                tvLockTips.setText("临停开锁成功");
            }
            // On success the message stays visible for one second before the screen closes.
            tvLockTips.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            ToastUtils.show(mContext,"开锁失败");
            finish();
        }
    }

    @Override
    public void showGetUserStatusFailure(String codeDes) {
        ToastUtils.show(mContext, codeDes);
        tvLockTips.setText("开锁失败");
        tvTimeTips.setVisibility(View.GONE);
        tvFault.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending message stops a queued tick from running after destruction and
        // calling the presenter or finish again.
        if (myHandler != null) {
            myHandler.removeMessages(1);
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**
     * Priority 2 lets this run before lower-priority subscribers. POSTING mode is needed because
     * EventBus only allows cancelEventDelivery on the posting thread, which is why view updates
     * below go through runOnUiThread.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void handlerReceivePushBean(ReceivePushBean receivePushBean) {
        // The event is cancelled before the mHasResult check, so lower-priority subscribers never
        // see it even when this screen ignores it.
        EventBus.getDefault().cancelEventDelivery(receivePushBean);
        Log.e(TAG, "ReceivePushBean = " + receivePushBean.toString());
        int pushType = receivePushBean.getPushType();
        if (mHasResult) {
            return;
        }
        mHasResult = true;
        switch (pushType) {
            case PushType.RENT_SUCCESS:
                //租车开锁成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(20);
                        tvLockTips.setText("租车开锁成功");
                        ToastUtils.show(mContext, "租车成功");
                        finish();
                    }
                });
                break;
            case PushType.RENT_FAILURE:
                //开锁失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示报错界面
                        tvLockTips.setText("开锁失败");
                        tvTimeTips.setVisibility(View.GONE);
                        tvFault.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case PushType.UNLOCK_FAILURE:
                finish();
                break;
            case PushType.TEMPORARY_OPEN_LOCK_SUCCESS:
                //临停开锁成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(20);
                        tvLockTips.setText("临停开锁成功");
                        ToastUtils.show(mContext, "临停开锁成功");
                        finish();
                    }
                });
                break;
            // An unrecognized push type clears the flag again, so a later push or the status query
            // can still decide the result.
            default:
                mHasResult = false;
                break;
        }
    }

    /**
     * Sticky delivery covers an event posted before this screen subscribed, and MAIN mode lets the
     * handler touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlerRentRecBean(RentRecBean recBean) {
        if (recBean != null) {
            ToastUtils.show(mContext, recBean.getCodeDes());
            // Removing the sticky copy keeps it from being redelivered on the next onStart, or to
            // another subscriber, where it would close that screen too.
            EventBus.getDefault().removeStickyEvent(RentRecBean.class);
            finish();
        }
    }

    /**
     * Event carrying only a message text; any instance posted as sticky shows that text and closes
     * this screen.
     */
    public static class RentRecBean {
        private String codeDes;

        public RentRecBean(String codeDes) {
            this.codeDes = codeDes;
        }

        public String getCodeDes() {
            return codeDes;
        }

        public void setCodeDes(String codeDes) {
            this.codeDes = codeDes;
        }
    }

    /**
     * Created lazily in initHandler and set back to null in onDestroy.
     */
    private MyHandler myHandler = null;

    /**
     * Non-static, so it reads the activity's views and presenter directly.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The null check makes a tick do nothing once the views have been unbound.
                if (progressBar != null) {
                    int progress = progressBar.getProgress() + 1;
                    // The bar never reaches its maximum: once the next step would be max or more,
                    // the status query runs and no further tick is queued. With a max of 100,
                    // ticks run until progress is 99, and the following tick calls getUserStatus
                    // instead.
                    if (progress > progressBar.getMax() - 1) {
                        mPresenter.getUserStatus();
                        return;
                    }
                    progressBar.setProgress(progress);
                    // The next tick is queued before the network check, so finishing here leaves
                    // it pending until onDestroy removes it.
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        ToastUtils.show(mContext,"网络异常");
                        finish();
                    }
                }
            }
        }
    }
}
