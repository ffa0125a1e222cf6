/*
 * Runs the main bike-rental map screen: it shows nearby sites on an AMap map, plans walking routes
 * to a tapped site, and switches its buttons and info panel between four rental states. Control
 * starts in onResume, which calls getData; user info from the presenter sets mUserStatus, and
 * refreshUI and startLocation follow. Each location fix, search result or map drag then moves
 * mFlagLatLng and reloads the site markers through getSites and showGetSitesSuccess. Push events
 * arriving through EventBus, and distance broadcasts, change the state or the displayed ride
 * distance. The order matters because mUserStatus, mFlagLatLng and mUserInfo are shared fields
 * that later steps read.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.garterex.right_core.util.NetworkUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.Config.PushType;
import com.galnenia.bicyclerental2.Config.UserRentStatus;
import com.galnenia.bicyclerental2.PublicBicycleApplication;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.rent.bean.ReceivePushBean;
import com.galnenia.bicyclerental2.data.rent.bean.SiteBean;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.data.user.bean.VersionResp;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.paydetail.PayDetailActivity;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailActivity;
import com.galnenia.bicyclerental2.feature.rent.otherproblem.OtherProblemActivity;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingActivity;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesActivity;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.search.SearchActivity;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsActivity;
import com.galnenia.bicyclerental2.feature.user.contactservice.ContactServiceActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterActivity;
import com.galnenia.bicyclerental2.listener.AnimationListenerAdapter;
import com.galnenia.bicyclerental2.listener.OnCameraChangeListenerAdapter;
import com.galnenia.bicyclerental2.listener.OnRouteSearchListenerAdapter;
import com.galnenia.bicyclerental2.services.UploadLocationService;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.LocationUtil;
import com.galnenia.bicyclerental2.util.app.MapUtils;
import com.galnenia.bicyclerental2.util.app.RentUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.app.overlay.WalkRouteOverlay;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view through the RentContract.View callbacks and as the LocationUtil
 * callback through locationData, so the results of both asynchronous sources land here on the
 * activity.
 */
public class RentActivity extends AppBaseActivity<RentPresenter> implements RentContract.View, LocationUtil.LocationInterface {

    private static final String TAG = "RentActivity";
    /**
     * Intent action that LocalReceiver is registered for in initBroadCast; any local broadcast
     * sent with this action updates the ride distance label.
     */
    public static final String LOCAL_ACTION = "com.galnenia.bicyclerental2.localReceiver";

    @BindView(R.id.iv_refresh_map)
    ImageView ivRefreshMap;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mv)
    MapView mMapView;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.cl_rent)
    ConstraintLayout clRent;
    @BindView(R.id.tv_return_tips)
    TextView tvReturnTips;
    @BindView(R.id.tv_return_question)
    TextView tvReturnQuestion;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.tv_info3)
    TextView tvInfo3;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_bicycle_no)
    TextView tvBicycleNo;
    @BindView(R.id.tv_temporary_parking)
    TextView tvTemporaryParking;
    @BindView(R.id.tv_scan_lock)
    TextView tvScanLock;
    @BindView(R.id.tv_info4)
    TextView tvInfo4;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;

    /**
     * Drives almost every branch in this class: the layout in refreshUI, which site request
     * getSites sends, the marker icons, what scanning does, the route panel text and whether back
     * leaves the app. It is reset to FOR_RENT when there is no session or when a return-success
     * push arrives.
     */
    private int mUserStatus = UserRentStatus.FOR_RENT;//用户状态 初始为未租车的

    private WalkRouteOverlay mWalkRouteOverlay;
    private AMap mAMap;
    /**
     * 定位
     */
    private LocationUtil mLocationUtil;

    private Bundle mSavedInstanceState;
    private DialogFactory mServiceDialog;
    private DialogFactory mCenterDialog;
    private DialogFactory mTemporaryParkingDialog;
    /**
     * Centre point of the current map search. Location fixes, search results and camera moves of
     * more than 200 m replace it, and it is the start point of every walking route.
     */
    private LatLng mFlagLatLng;//中间点位置
    private UserInfo mUserInfo;  //用户信息

    /**
     * Name of the current area, taken from the location fix's AOI name or from a search result; it
     * is passed on to the search and break-rules screens.
     */
    private String mLocationName = "";  //当前位置名称

    /**
     * One-shot search result set in onActivityResult. The next getData uses it instead of
     * reloading user info and then clears it back to null.
     */
    private LatLng mSearchLatLng = null;  //搜索后得到的经纬度

    /**
     * Ride distance in metres, updated by LocalReceiver or by the distance timer and shown by
     * showInRentInfo.
     */
    private double mDistance;
    private long mRentBeginTime;
    private UploadLocationService.LocationBinder mBinder;
    private ServiceConnection connection;
    private Timer mDistanceTimer;
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;

    /**
     * Holds the countdown subscriptions added in doOnSubscribe so that onDestroy can dispose any
     * that are still running.
     */
    private CompositeDisposable mCountdownDisposables = new CompositeDisposable();
    /**
     * The current 30-second lock countdown; it is non-null while a countdown has been started and
     * not stopped.
     */
    private Disposable mTemporaryLockCountdown;

    public static void actionStart(Context context) {


        Intent intent = new Intent(context, RentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        // Builds the Dagger rent component on top of the app component, with a RentModule made
        // from this activity, and injects this activity's fields.
        DaggerRentComponent
                .builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state, so the bundle is forwarded here; initMap later hands
        // the restored bundle back to MapUtils.initMap.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {

        // Kept in a field because the map is initialised inside checkUserPermission rather than
        // directly here.
        mSavedInstanceState = savedInstanceState;

        checkUserPermission();

        initBroadCast();
    }

    private void initBroadCast() {
        // The receiver is registered with the local broadcast manager, so it only sees broadcasts
        // sent inside this app, and onDestroy unregisters it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localReceiver = new LocalReceiver();
        IntentFilter filter = new IntentFilter(LOCAL_ACTION);
        localBroadcastManager.registerReceiver(localReceiver, filter);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing only between onStart and onStop means push events are handled only while the
        // screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        if (mAMap != null) {
            // Clearing the map removes the old markers and route overlay, so the style is applied
            // again before getData reloads the sites.
            mAMap.clear();
            MapUtils.initMapStyle(mAMap);
        }

        // Runs on every return to this screen, which is also after onActivityResult, so a search
        // result stored there is consumed at this point.
        getData();  //每次返回到这个页面都要刷新用户信息

        checkPushBill();

    }

    /**
     * Opens the bill screen when a bill amount has been saved from a push. Each saved amount is
     * parsed, scaled by 100, rounded and divided again to keep two decimals: a saved "3.456" gives
     * 345.6, which rounds to 346, and 3.46 is passed on. Double.parseDouble throws if the trade
     * amount is missing or not numeric.
     */
    private void checkPushBill() {

        //如果当前推送账单不为空
        String pushBalance = SPUtils.getPushBalance();
        if (!TextUtils.isEmpty(pushBalance)) {
            double tradeAmount = Math.round(Double.parseDouble(SPUtils.getTradeAmount()) * 100);
            double balance = Math.round(Double.parseDouble(pushBalance) * 100);
            int term = SPUtils.getPushTerm();
            PayDetailActivity.newInstance(mContext, tradeAmount / 100, balance / 100, term);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

        if (mLocationUtil != null) {
            // Location is stopped whenever the screen leaves the foreground; onResume starts it
            // again through getData.
            mLocationUtil.stopLocation(); // 停止定位
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil.onDestroy();
        }

        // Both fields are checked because onDestroy can run without initBroadCast having
        // completed.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }

        if (mDistanceTimer != null) {
            mDistanceTimer.cancel();
            mDistanceTimer.purge(); //清除所有已取消的任务
            mDistanceTimer = null;
        }

        if (mCountdownDisposables != null) {
            // Disposing the composite cancels any running lock countdown, so its callbacks cannot
            // touch views after the activity is gone.
            mCountdownDisposables.dispose();
            mCountdownDisposables.clear();
            mCountdownDisposables = null;
        }

        if (connection != null) {
            // Unbinds the location service only if a connection object was ever created in
            // startRentLocationService.
            unbindService(connection);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan or search leaves the state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ScanUnLockActivity.REQUEST_CODE:  //扫二维码
                    String result = data.getStringExtra("result");
                    Log.e("bikeNO", result);
                    // The scanned code is the bike number. Without a rental it starts a rent
                    // request; in the temporary state it unlocks the bike only if the code matches
                    // the number saved by the show*Info methods. In any other state the scan
                    // result is ignored.
                    if (mUserStatus == UserRentStatus.FOR_RENT) { //未租车 去租车
                        mPresenter.sendRentRequest(result);
                        // The loading screen is opened at the same time as the request; the
                        // outcome arrives later as a push or as a failure callback.
                        RentLoadingActivity.newInstance(mContext, true);
                    } else if (mUserStatus == UserRentStatus.TEMPORARY) {//表示未开锁 去开锁
                        String bicycleNo = SPUtils.getBicycleNo();
                        if (TextUtils.equals(bicycleNo, result)) {
                            mPresenter.sendUnlockRequest(result);
                            RentLoadingActivity.newInstance(mContext, false);
                        } else {
                            ToastUtils.show(mContext, "请扫描您之前临停的车辆开锁骑行");
                        }
                    }
                    break;

                case SearchActivity.REQUEST_CODE:  //搜索返回
                    // A missing coordinate defaults to 0. The stored point is applied by getData
                    // when onResume runs next.
                    double searchLatitude = data.getDoubleExtra("latitude", 0);
                    double searchLongitude = data.getDoubleExtra("longitude", 0);

                    mLocationName = data.getStringExtra("locationName");

                    mSearchLatLng = new LatLng(searchLatitude, searchLongitude);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // During a ride, temporary stop or repair, back sends the user to the home screen instead
        // of finishing this activity, so the rental screen stays alive.
        if (mUserStatus == UserRentStatus.FOR_RENT) {
            super.onBackPressed();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    @OnClick({R.id.iv_customer, R.id.iv_refresh_map, R.id.right_tv, R.id.tv_return_question, R.id.tv_scan_lock,
            R.id.left_tv, R.id.tv_temporary_parking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh_map:
                // The refresh button shows the centre flag again, starts a new location fix (which
                // reloads the sites) and redraws the panel for the current state.
                ivFlag.setVisibility(View.VISIBLE);
                startLocation();
                refreshUI();
                break;
            case R.id.iv_customer:
                showCustomerDialog();
                break;
            case R.id.right_tv:
                gotoSearch();
                break;
            case R.id.tv_return_question:
                showCenterWindow();
                break;
            case R.id.left_tv:
                gotoUserCenter();
                break;
            case R.id.tv_scan_lock:
                scanRent();
                break;
            case R.id.tv_temporary_parking:
                requestTemporaryParking();
                break;
        }
    }

    /**
     * Without a saved session every protected action goes to login; this check is repeated in
     * scanRent, showCustomerDialog, gotoSearch and scanLock.
     */
    private void gotoUserCenter() {
        String session = SPUtils.getSession();
        if (TextUtils.isEmpty(session)) {  //如果session已经为空
            LoginActivity.newInstance(mContext);
        } else {
            MyCenterActivity.newInstance(mContext);
        }
    }

    private void requestTemporaryParking() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The temporary-lock dialog is offered only while riding or under repair. The dialog
            // is built on first use and then reused.
            if (mUserStatus == UserRentStatus.IN_RENT || mUserStatus == UserRentStatus.BIKE_ERROR) {
                if (mTemporaryParkingDialog == null) {
                    mTemporaryParkingDialog = new DialogFactory.Builder(mContext, "温馨提示")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setMessage("临时停车并非还车，仍按租车标准进行扣费，还车需到指定站点")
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
                                    // The button is disabled and relabelled before the request so
                                    // it cannot be pressed twice; showRequestTemporaryFailure
                                    // restores it, and a later push starts the lock countdown.
                                    tvTemporaryParking.setEnabled(false);
                                    tvTemporaryParking.setText("申请中");
                                    mPresenter.requestTemporaryParking();
                                }
                            }).create();
                    mTemporaryParkingDialog.show();
                } else {
                    mTemporaryParkingDialog.show();
                }
            }
        } else {
            ToastUtils.show(mContext, "网络不可用,请检查网络");
        }
    }

    private void scanRent() {
        String session = SPUtils.getSession();
        if (TextUtils.isEmpty(session)) {  //如果session已经为空
            LoginActivity.newInstance(mContext);
        } else {
            // Scanning needs the camera, so scanLock runs only from the permission callback.
            PermissionUtils.checkCameraPermission(mContext, () -> {
                scanLock();
            });
        }
    }

    private void showCenterWindow() {
        // A new view is inflated and wired on every call, but the dialog is built once with the
        // first view and then only shown again.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.window_center_layout, null);
        setCenterWindowViewListeners(view);
        if (mCenterDialog == null) {
            // Modal centre dialog: back and outside taps do not close it, so the user must choose
            // one of its two buttons.
            mCenterDialog = new DialogFactory.Builder(mContext, "")
                    .setContentView(view)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setGravity(Gravity.CENTER)
                    .create();
            mCenterDialog.show();
        } else {
            mCenterDialog.show();
        }
    }

    private void showCustomerDialog() {
        String session = SPUtils.getSession();
        if (TextUtils.isEmpty(session)) {  //如果session已经为空
            LoginActivity.newInstance(mContext);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.service_window_layout, null);
            setViewListeners(view);
            if (mServiceDialog == null) {
                // Bottom sheet-style dialog raised 100 px from the bottom; it is built once and
                // reused afterwards.
                mServiceDialog = new DialogFactory.Builder(mContext, "")
                        .setContentView(view)
                        .setGravity(Gravity.BOTTOM)
                        .setVoffset(100)
                        .create();

                mServiceDialog.show();
            } else {
                mServiceDialog.show();
            }
        }
    }

    /**
     * dialog返回操作事件
     *
     * @param view view
     */
    private void setCenterWindowViewListeners(View view) {
        TextView sureView = view.findViewById(R.id.tv_sure);
        TextView negateView = view.findViewById(R.id.tv_negate);


        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BikeReturnFailActivity.newInstance(RentActivity.this);
                // Each button opens its target screen first and then closes the dialog if it is
                // still showing.
                if (mCenterDialog != null && mCenterDialog.isShowing()) {
                    mCenterDialog.dismiss();
                }
            }
        });

        negateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCenterDialog != null && mCenterDialog.isShowing()) {
                    mCenterDialog.dismiss();
                }
            }
        });
    }

    private void setViewListeners(View view) {
        TextView malfunctionView = view.findViewById(R.id.tv_malfunction_report);
        TextView guideView = view.findViewById(R.id.tv_user_guide);
        TextView rulesView = view.findViewById(R.id.tv_report_break_rules);
        TextView contactView = view.findViewById(R.id.tv_contact_service);
        TextView problemsView = view.findViewById(R.id.tv_other_problems);


        malfunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadFaultsActivity.newInstance(mContext);
                if (mServiceDialog != null && mServiceDialog.isShowing()) {
                    mServiceDialog.dismiss();
                }
            }
        });
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.newInstance(RentActivity.this, H5Request.USER_GUIDE);
                if (mServiceDialog != null && mServiceDialog.isShowing()) {
                    mServiceDialog.dismiss();
                }
            }
        });
        rulesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The break-rules report receives the current area name so it can be filled in for
                // the user.
                ReportBreakRulesActivity.newInstance(RentActivity.this, mLocationName);
                if (mServiceDialog != null && mServiceDialog.isShowing()) {
                    mServiceDialog.dismiss();
                }
            }
        });
        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactServiceActivity.newInstance(RentActivity.this);
                if (mServiceDialog != null && mServiceDialog.isShowing()) {
                    mServiceDialog.dismiss();
                }
            }
        });
        problemsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherProblemActivity.newInstance(RentActivity.this);
                if (mServiceDialog != null && mServiceDialog.isShowing()) {
                    mServiceDialog.dismiss();
                }
            }
        });
    }

    private void gotoSearch() {
        String session = SPUtils.getSession();
        if (TextUtils.isEmpty(session)) {  //如果session已经为空
            LoginActivity.newInstance(mContext);
        } else {
            // The search screen opens with the current area name; its result comes back through
            // onActivityResult as SearchActivity.REQUEST_CODE.
            SearchActivity.newInstance(this, mLocationName);
        }
    }


    /**
     * Redraws the bottom panel and buttons for mUserStatus. The three rental states read
     * mUserInfo, so they need a successful user-info load first.
     */
    private void refreshUI() {
        if (mUserStatus == UserRentStatus.FOR_RENT) {   //未租车
            showForRentInfo();
        } else if (mUserStatus == UserRentStatus.IN_RENT) {  //在骑行中
            showInRentInfo(mUserInfo);
        } else if (mUserStatus == UserRentStatus.TEMPORARY) {  //临停中
            showTemporaryInfo(mUserInfo);
        } else if (mUserStatus == UserRentStatus.BIKE_ERROR) { //报修中
            showBikeErrorInfo(mUserInfo);
        }
    }


    private void getData() {
        // A pending search result takes priority and is used once. Otherwise the user info is
        // reloaded, or, with no session, the screen falls back to the no-rental layout and locates
        // the user directly.
        if (mSearchLatLng != null) {
            refreshLocation(mSearchLatLng, mLocationName);
            mSearchLatLng = null;
        } else {
            String session = SPUtils.getSession();
            if (TextUtils.isEmpty(session)) {  //如果session已经为空
                mUserStatus = UserRentStatus.FOR_RENT;
                refreshUI();
                startLocation();
            } else {
                getUserInfo();
            }
        }
    }

    /**
     * 检查位置权限
     */
    private void checkUserPermission() {
        // The map is created before the permission check, so it exists even if permission is
        // refused; only locating and the version check wait for the permission callback.
        initMap(mSavedInstanceState);

        PermissionUtils.checkNormalPermission(mContext, () -> {
            //开始定位
            startLocation();
            checkVersion();
        });
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        mPresenter.checkVersion();
    }

    @Override
    public void locationData(AMapLocation aMapLocation) {
        // The refresh spinner is stopped on every callback, including a null fix. For a non-null
        // fix the map is recentred there and the sites are reloaded.
        stopLocationAnimation();
        if (aMapLocation != null) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            refreshLocation(latLng, aMapLocation.getAoiName());
        }
    }

    private void refreshLocation(LatLng latLng, String aoiName) {
        // The point is cloned so that later changes to mFlagLatLng cannot alter the caller's
        // LatLng.
        mFlagLatLng = latLng.clone();
        mLocationName = aoiName;
        adjustMapAngle(mFlagLatLng);
        getSites(mFlagLatLng);
    }

    @Override
    public void showGetUserInfoFailure(String msg) {
        String session = SPUtils.getSession();
        if (!TextUtils.isEmpty(session)) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                // Retries user info up to three times, and only while a session exists and the
                // network is up. For example, after three failures count is 3 and no further
                // request is sent until a success resets it to 0.
                if (count < 3) {
                    count = count + 1;
                    getUserInfo();
                }
            }
        }
    }

    private int count = 0;

    @Override
    public void showGetUserInfoSuccess(UserInfo userInfo) {
        count = 0;
        mUserInfo = userInfo;

        // The status must be set before the notification choice and refreshUI, because both read
        // mUserStatus.
        getUserStatus(mUserInfo);

        //展示状态提示通知
        if (mUserStatus == UserRentStatus.IN_RENT || mUserStatus == UserRentStatus.TEMPORARY) {
            PublicBicycleApplication.getAppApplication(this).showNotification(true);
        } else {
            PublicBicycleApplication.getAppApplication(this).showNotification(false);
        }

        refreshUI();
        // Locating after the state is known means the following getSites call asks for rent sites
        // or park sites to match the state.
        startLocation();
    }

    @Override
    public void showGetSitesSuccess(LatLng latLng, List<SiteBean> siteList) {

        // The closest site gets a highlighted icon. The icon set depends on the state: rent icons
        // when no bike is held, park icons otherwise.
        int position = getTheClosestDistanceIndex(latLng, siteList);

        for (int i = 0, size = siteList.size(); i < size; i++) {

            SiteBean siteBean = siteList.get(i);

            MarkerOptions markerOptions = new MarkerOptions();
            if (mUserStatus == UserRentStatus.FOR_RENT) {
                if (i == position) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.rent_dock_site_closest));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.rent_dock_site));
                }
            } else {
                if (i == position) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.park_dock_site_closest));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.park_dock_site));
                }
            }

            // The whole site is serialised as JSON into the marker title, and the bike count goes
            // into zIndex; startWalkingRoutePlanning reads both back when the marker is tapped.
            String siteJson = new Gson().toJson(siteBean);
            markerOptions.position(new LatLng(siteBean.getLatitude(), siteBean.getLongitude()))
                    .setFlat(false)
                    .alpha(0.95f)
                    .draggable(false)
                    .infoWindowEnable(false)
                    .title(siteJson)
                    .zIndex(siteBean.getBikeNum());

            mAMap.addMarker(markerOptions);
        }
    }

    @Override
    public void showGetSitesEmpty(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showGetSitesFailure(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showRequestTemporaryFailure(String msg) {
        // Restores the temporary-lock button that was disabled when the request was sent.
        tvTemporaryParking.setText("临时锁车");
        tvTemporaryParking.setEnabled(true);
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showRequestRentFailure(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showRequestUnlockFailure(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showCheckVersionSuccess(VersionResponse response) {
        if (response != null) {

            // Copies the response into a VersionResp before handing it to
            // CommonUtils.updateVersion with false.
            VersionResp versionResp = new VersionResp();
            versionResp.setVersion(response.getVersion());
            versionResp.setBugType(response.getBugType());
            versionResp.setUrl(response.getUrl());
            versionResp.setVersionDescribe(response.getVersionDescribe());
            versionResp.setMd5(response.getMd5());

            CommonUtils.updateVersion(mContext, versionResp, false);
        }
    }

    @Override
    public void showCheckVersionFailure(String msg) {
        Log.e(TAG, "showCheckVersionFailure:" + msg);
    }

    /**
     * 初始化地图。
     */
    private void initMap(Bundle savedInstanceState) {
        mAMap = MapUtils.initMap(mMapView, savedInstanceState);

        if (mAMap != null) {

            // A tapped marker scales from 0 to full size over 500 ms and then gets a walking
            // route. Returning true consumes the tap, so the map's default marker handling does
            // not run.
            mAMap.setOnMarkerClickListener(marker -> {
                ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1);
                scale.setDuration(500);
                scale.setInterpolator(new LinearInterpolator());
                marker.setAnimation(scale);
                marker.startAnimation();

                startWalkingRoutePlanning(marker);
                return true;
            });
            mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap on empty map recentres the map there, brings back the centre flag and
                    // removes any route overlay.
                    refreshUI();
                    adjustMapAngle(latLng);
                    ivFlag.setVisibility(View.VISIBLE);

                    if (mWalkRouteOverlay != null) {
                        mWalkRouteOverlay.removeFromMap();
                        mWalkRouteOverlay = null;
                    }
                }
            });
            mAMap.setOnCameraChangeListener(new OnCameraChangeListenerAdapter() {
                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    LatLng latLng = position.target.clone();
                    // Moves of 200 m or less from the current centre are ignored, so small drags
                    // do not reload sites. A larger move becomes the new centre; sites reload,
                    // after the flag animation, only when no route is shown.
                    if (AMapUtils.calculateLineDistance(latLng, mFlagLatLng) <= 200) {
                        return;
                    }

                    mFlagLatLng = latLng.clone();

                    if (mWalkRouteOverlay == null) {
                        startFlagAnimation(mFlagLatLng);

                    }
                }
            });
        }
    }

    private void scanLock() {

        String session = SPUtils.getSession();
        if (TextUtils.isEmpty(session)) {  //如果session已经为空
            LoginActivity.newInstance(mContext);
        } else {
            // Without a rental, the account is checked before the scanner opens. In the temporary
            // state the scanner opens directly to unlock. While riding or under repair nothing
            // happens.
            if (mUserStatus == UserRentStatus.FOR_RENT) { //去租车只用判断用户信息
                handlerResult(judgeUserAccount());
            } else if (mUserStatus == UserRentStatus.TEMPORARY) { //去开锁
                ScanUnLockActivity.newInstance(mContext, "扫码租车");
            }
        }
    }

    /**
     * 判断用户账户信息
     *
     * @return 返回值 200-可以租车 -1 用户信息为空或异常 -2 用户需要充值押金 -3  用户需要充值余额 -4 用户需要充值押金
     */
    private int judgeUserAccount() {
        // Return codes, traced: with no IC card type, a deposit above 0 and a balance of 2 or more
        // gives 200; a balance of 1.5 gives -3; no deposit gives -2. Type 1 passes with either
        // deposit above 0, otherwise -4. Type 2 always passes. Any other type, or no user info,
        // gives -1.
        if (mUserInfo != null) {
            Integer icCardType = mUserInfo.getIcCard_type();
            if (icCardType == null) {
                //判断押金是否大于0
                if (mUserInfo.getForegift() > 0) {
                    //判断余额是否大于等于2  押金充足且余额2元以上能租车
                    if (mUserInfo.getAccouns().get余额().getBalance() >= 2) {
                        return 200;
                    } else {
                        return -3;
                    }
                } else {
                    return -2;
                }
            } else if (icCardType == 1) {
                if (mUserInfo.getIcCardForegift() > 0) {
                    return 200;
                } else {  //判断是否充值过押金
                    if (mUserInfo.getForegift() > 0) {
                        return 200;
                    } else {
                        return -4;
                    }

                }
            } else if (icCardType == 2) {
                return 200;
            }
        }
        return -1;
    }

    private void handlerResult(int result) {
        // Maps each code from judgeUserAccount to a message and, where it applies, a recharge
        // screen; only 200 opens the scanner.
        switch (result) {
            case -1:
                ToastUtils.show(mContext, "账户信息异常,无法租车");
                break;
            case -2:
                ToastUtils.show(mContext, "你的账户需要充值押金才能租车");
                DepositRechargeActivity.newInstance(mContext);
                break;
            case -3:
                ToastUtils.show(mContext, "你的账户需要充值余额才能租车");
                BalanceRechargeActivity.newInstance(mContext);
                break;
            case -4:
                ToastUtils.show(mContext, "你的账户需要充值押金才能租车");
                DepositRechargeActivity.newInstance(mContext);
                break;
            case 200:
                ScanUnLockActivity.newInstance(mContext, "扫码租车");
                break;
        }
    }


    private void startWalkingRoutePlanning(Marker marker) {
        // The centre flag is hidden while a route is being shown, and any earlier route is removed
        // first so that only one overlay exists.
        ivFlag.setVisibility(View.GONE);

        if (mWalkRouteOverlay != null) {
            mWalkRouteOverlay.removeFromMap();
            mWalkRouteOverlay = null;
        }

        final LatLonPoint startPoint = new LatLonPoint(mFlagLatLng.latitude, mFlagLatLng.longitude);
        final LatLonPoint endPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new OnRouteSearchListenerAdapter() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                // Only the first path of a successful, non-empty result is drawn, and the camera
                // zooms to fit it. On failure the flag comes back, and the message depends on
                // whether the network is up.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS && !walkRouteResult.getPaths().isEmpty()) {
                    WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    mWalkRouteOverlay = new WalkRouteOverlay(mContext, mAMap, walkPath,
                            walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    mWalkRouteOverlay.addToMap();
                    mWalkRouteOverlay.zoomToSpan();

                    float dis = walkPath.getDistance();
                    float min = walkPath.getDuration();

                    // Rebuilds the site from the JSON stored in the marker title. The site type
                    // codes 1 and 2 get names; any other code leaves the type text empty.
                    SiteBean siteBean = CommonUtils.getNeededParams(SiteBean.class, marker.getTitle());
                    if (siteBean != null) {

                        String stationType = "";
                        if (siteBean.getSiteType() != null) {
                            if (siteBean.getSiteType().equals(1)) {
                                stationType = "无桩站点";
                            } else if (siteBean.getSiteType().equals(2)) {
                                stationType = "综合站点";
                            }
                        }

                        int stationNum;
                        // Without a rental the bike count is read back from the marker's zIndex;
                        // otherwise the free dock count from the site is used.
                        if (mUserStatus == UserRentStatus.FOR_RENT) {
                            stationNum = (int) marker.getZIndex();
                        } else {
                            stationNum = siteBean.getFreePileNum();
                        }
                        showRoutePlanningInfo(dis, min, stationNum, siteBean.getAddress(), stationType);
                    }
                } else {

                    ivFlag.setVisibility(View.VISIBLE);

                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        ToastUtils.show(mContext, "未查询到合适步行路线");
                    } else {
                        ToastUtils.show(mContext, "网络异常，请检查网络设置");
                    }
                }
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        routeSearch.calculateWalkRouteAsyn(query);
    }

    private void showRoutePlanningInfo(float dis, float min, int stationNum, String address, String stationType) {
        // The duration is cast to int and divided by 60 with integer division, so 437.0 is shown
        // as 7 minutes. Distance is shown as the raw float in metres.
        tvInfo4.setText(String.format("%s\n站点类型", stationType));  //都显示 站点类型

        // Only the no-rental, riding and temporary states fill the panel; under repair only the
        // site-type text changes.
        if (mUserStatus == UserRentStatus.FOR_RENT) {
            clRent.setVisibility(View.VISIBLE);
            tvReturnTips.setVisibility(View.GONE);
            tvReturnQuestion.setVisibility(View.GONE);
            tvAddress.setVisibility(View.VISIBLE);

            tvAddress.setText(address);
            tvInfo1.setText(String.format("%s米\n距离起始位置", String.valueOf(dis)));
            tvInfo2.setText(String.format("%s分钟\n步行时间", String.valueOf((int) min / 60)));
            tvInfo3.setText(String.format("%s辆\n单车数量", String.valueOf(stationNum)));
        } else if (mUserStatus == UserRentStatus.IN_RENT || mUserStatus == UserRentStatus.TEMPORARY) {//骑行中或临停
            clRent.setVisibility(View.VISIBLE);
            tvReturnTips.setVisibility(View.GONE);
            tvReturnQuestion.setVisibility(View.GONE);
            tvAddress.setVisibility(View.VISIBLE);

            tvAddress.setText(address);
            tvInfo1.setText(String.format("%s米\n距离起始位置", String.valueOf(dis)));
            tvInfo2.setText(String.format("%s分钟\n骑行时间", String.valueOf((int) min / 60)));
            tvInfo3.setText(String.format("%s个\n停靠的空位", String.valueOf(stationNum)));
        }
    }

    private void showForRentInfo() {
        // Clears the saved bike number. The temporary-unlock check in onActivityResult compares
        // scans against this value, so no match is possible without a rental.
        SPUtils.saveBicycleNo("");

        clRent.setVisibility(View.GONE);
        llMid.setVisibility(View.GONE);

        tvScanLock.setText("扫码租车");
        tvScanLock.setVisibility(View.VISIBLE);
    }

    private void showInRentInfo(UserInfo userInfo) {

        // getBicycleRent must be non-null here. The elapsed time and the expected fee are
        // recalculated from the rent start time on each refresh.
        mRentBeginTime = userInfo.getBicycleRent().getBeginTime();
        float time = RentUtils.getRentTime(mRentBeginTime);
        String money = RentUtils.getRentMoney(time);
        String bicycleNo = userInfo.getBicycleRent().getBicycleNo();
        SPUtils.saveBicycleNo(bicycleNo);

        clRent.setVisibility(View.VISIBLE);
        tvReturnTips.setVisibility(View.VISIBLE);
        tvReturnQuestion.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);

        // The distance comes from mDistance, which stays 0 until a broadcast or the distance timer
        // updates it.
        tvInfo1.setText(mDistance + "米\n骑行距离");
        tvInfo2.setText(time + "分钟\n骑行时间");
        tvInfo3.setText(money + "元\n预计费用");

        llMid.setVisibility(View.VISIBLE);
        tvStatus.setText("正在用车");
        tvBicycleNo.setText(bicycleNo);

        tvTemporaryParking.setVisibility(View.VISIBLE);
        tvTemporaryParking.setText("临时锁车");
        tvTemporaryParking.setEnabled(true);
        tvScanLock.setVisibility(View.GONE);
    }

    private void showTemporaryInfo(UserInfo userInfo) {

        mRentBeginTime = userInfo.getBicycleRent().getBeginTime();
        float time = RentUtils.getRentTime(mRentBeginTime);
        String money = RentUtils.getRentMoney(time);
        String bicycleNo = userInfo.getBicycleRent().getBicycleNo();
        SPUtils.saveBicycleNo(bicycleNo);

        clRent.setVisibility(View.VISIBLE);
        tvReturnTips.setVisibility(View.VISIBLE);
        tvReturnQuestion.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);

        // A temporary stop shows a fixed 0 distance. The unlock button replaces the temporary-lock
        // button, which is hidden.
        tvInfo1.setText(0.0f + "米\n骑行距离");
        tvInfo2.setText(time + "分钟\n骑行时间");
        tvInfo3.setText(money + "元\n预计费用");

        llMid.setVisibility(View.VISIBLE);
        tvStatus.setText("临停中");
        tvBicycleNo.setText(bicycleNo);

        tvTemporaryParking.setText("临时锁车");
        tvTemporaryParking.setVisibility(View.GONE);

        tvScanLock.setText("解锁骑行");
        tvScanLock.setVisibility(View.VISIBLE);

    }

    private void showBikeErrorInfo(UserInfo userInfo) {
        // The repair state shows the same panel as riding, with a repair status message and the
        // temporary-lock button still available.
        mRentBeginTime = userInfo.getBicycleRent().getBeginTime();
        float time = RentUtils.getRentTime(mRentBeginTime);
        String money = RentUtils.getRentMoney(time);
        String bicycleNo = userInfo.getBicycleRent().getBicycleNo();
        SPUtils.saveBicycleNo(bicycleNo);

        clRent.setVisibility(View.VISIBLE);
        tvReturnTips.setVisibility(View.VISIBLE);
        tvReturnQuestion.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);

        tvInfo1.setText(0.0f + "米\n骑行距离");
        tvInfo2.setText(time + "分钟\n骑行时间");
        tvInfo3.setText(money + "元\n预计费用");

        llMid.setVisibility(View.VISIBLE);
        tvStatus.setText("已报修,客服正在处理!");
        tvBicycleNo.setText(bicycleNo);

        tvTemporaryParking.setVisibility(View.VISIBLE);
        tvTemporaryParking.setText("临时锁车");
        tvTemporaryParking.setEnabled(true);
        tvScanLock.setVisibility(View.GONE);
    }

    /**
     * 请求附近投放点信息。
     */
    private void getSites(LatLng latLng) {

        // Clearing first removes the old markers and any route overlay, so the markers do not pile
        // up from repeated loads.
        mAMap.clear();

        // Only the no-rental state asks for rent sites; the three states that hold a bike ask for
        // park sites around the same point.
        switch (mUserStatus) {
            case UserRentStatus.FOR_RENT:
                //未租车状态
                mPresenter.getRentSites(latLng);
                break;
            case UserRentStatus.IN_RENT:
                //在骑行中状态
                mPresenter.getParkSites(latLng);
                break;
            case UserRentStatus.BIKE_ERROR:
                //在报修中状态
                mPresenter.getParkSites(latLng);
                break;
            case UserRentStatus.TEMPORARY:
                //临停中状态
                mPresenter.getParkSites(latLng);
                break;
        }
    }

    private void getUserStatus(UserInfo userInfo) {

        // Server status "2" means riding, "8" a temporary stop and "5" under repair; any other
        // value, including an unknown one, is treated as not renting.
        switch (userInfo.getStatus()) {
            case "2": //表示骑行中
                mUserStatus = UserRentStatus.IN_RENT;
                break;
            case "8": //临停中
                mUserStatus = UserRentStatus.TEMPORARY;
                break;
            case "5": //故障报修中
                mUserStatus = UserRentStatus.BIKE_ERROR;
                break;
            default:
                //其余状态都按未租车处理
                mUserStatus = UserRentStatus.FOR_RENT;
                break;
        }
    }

    /**
     * 获取最近距离的索引
     */
    private int getTheClosestDistanceIndex(LatLng origin, List<SiteBean> sites) {
        // The list must not be empty, because the first element is read before the loop. The >=
        // comparison lets a later site with an equal distance win: distances 120, 80, 80 give
        // index 2.
        int index = 0;
        LatLng firstLatLong = new LatLng(sites.get(0).getLatitude(), sites.get(0).getLongitude());
        float dis = AMapUtils.calculateLineDistance(origin, firstLatLong);

        for (int i = 0, size = sites.size(); i < size; i++) {
            SiteBean siteBean = sites.get(i);
            LatLng latLng = new LatLng(siteBean.getLatitude(), siteBean.getLongitude());
            float disTemp = AMapUtils.calculateLineDistance(origin, latLng);
            if (dis - disTemp >= 0) {
                index = i;
                dis = disTemp;
            }
        }

        return index;
    }


    /**
     * 请求用户信息。
     */
    private void getUserInfo() {
        mPresenter.getUserInfo();
    }

    /**
     * 开启图标动画。
     */
    private void startFlagAnimation(LatLng latLng) {
        // The flag drops 30 px over 400 ms and repeats once, so about 800 ms pass before
        // onAnimationEnd requests sites for the captured point.
        TranslateAnimation animation = new TranslateAnimation(0.1f, 0.1f, 0.1f, 30f);
        animation.setDuration(400);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.RESTART);
        ivFlag.startAnimation(animation);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                //请求网络站点数据
                getSites(latLng);
            }
        });
    }

    /**
     * 刷新当前定位按钮旋转动画。
     */
    private void startLocationAnimation() {
        // The refresh button stays disabled while it spins, so a second location request cannot
        // start until stopLocationAnimation re-enables it.
        ivRefreshMap.setEnabled(false);
        RotateAnimation locationAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        locationAnimation.setDuration(1000);                          // 每次转360度，设置动画执行时长
        locationAnimation.setRepeatCount(Animation.INFINITE);       // 设置动画重复执行
        locationAnimation.setRepeatMode(Animation.RESTART);         // 设置动画重复方式为从头开始
        ivRefreshMap.startAnimation(locationAnimation);
    }

    private void stopLocationAnimation() {

        if (ivRefreshMap != null) {
            // Waits 2 seconds before stopping, so the spin stays visible even for a fast fix; the
            // null check runs again because the view may be gone by then.
            ivRefreshMap.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ivRefreshMap != null) {
                        ivRefreshMap.setEnabled(true);
                        ivRefreshMap.clearAnimation();
                    }
                }
            }, 2000);
        }
    }
    /**
     * 开始定位。
     */
    private void startLocation() {
        startLocationAnimation();
        // The location helper is created once and reused; this activity is passed as its callback,
        // so each fix arrives in locationData.
        if (mLocationUtil == null) {
            mLocationUtil = new LocationUtil(this, this);
        }
        mLocationUtil.startLocation();
    }

    /**
     * 调整地图视角。
     *
     * @param latLng the lat lng
     */
    private void adjustMapAngle(LatLng latLng) {
        if (latLng != null) {
            // Always recentres at zoom level 15, whatever zoom the user had chosen.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /***************************************************** EventBus  ********************************************************/
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void handlerReceivePushBean(ReceivePushBean receivePushBean) {
        Log.e(TAG, "ReceivePushBean = " + receivePushBean.toString());
        switch (receivePushBean.getPushType()) {
            case PushType.RETURN_SUCCESS: //锁车成功推送
                stopRentLocationService();
                mUserStatus = UserRentStatus.FOR_RENT;
                refreshUI();
                PayDetailActivity.newInstance(mContext, receivePushBean.getTradeAmount(), receivePushBean.getBalance(), receivePushBean.getTerm());
                break;
            case PushType.RENT_SUCCESS:  //租车成功推送
                ToastUtils.show(mContext, "租车成功");
                mPresenter.getUserInfo();
                break;
            case PushType.RENT_FAILURE: //租车失败推送
                mPresenter.getUserInfo();
                break;
            case PushType.TEMPORARY_HAS_SEND_REQUEST:  //临停开始推送
                ToastUtils.show(mContext, "请在听到滴滴声之后30秒内锁车", Toast.LENGTH_LONG);
                // The push marks the start of the lock window, so a 30-second countdown is shown
                // on the temporary-lock button.
                startTemporaryLockCountdown();
                break;
            case PushType.TEMPORARY_SUCCESS://临停结束推送
                mPresenter.getUserInfo();
                // The lock was confirmed, so the countdown is cancelled and the button is
                // restored.
                stopTemporaryLockCountdown();
                break;
            case PushType.TEMPORARY_OPEN_LOCK_SUCCESS: //临停解锁成功推送
                mPresenter.getUserInfo();
                break;
            case PushType.TEMPORARY_TIME_TIPS:  //临停半小时推送
                ToastUtils.show(mContext, "临停时间已超过半小时", Toast.LENGTH_LONG);
                break;
            case PushType.RENT_MORE_THAN_ONE_HOUR:  //骑行时间大于1小时
                ToastUtils.show(mContext, "骑行时间超过一小时,已开始计费", Toast.LENGTH_LONG);
                break;
            default:
                break;
        }
    }

    /**
     * Binds the upload-location service; once it connects, the binder is kept and starts location
     * tracking. A timer then refreshes the distance label right away and every 60 s.
     */
    private void startRentLocationService() {
        //connection会回调onServiceConnected方法，在里面就可以得到LocationBinder的实例，有了实例就可以调用它的方法
        Intent intent = new Intent(this, UploadLocationService.class);
        if (connection == null) {
            connection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    mBinder = (UploadLocationService.LocationBinder) service;
                    mBinder.startLocation();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
        }
        bindService(intent, connection, BIND_AUTO_CREATE);
        if (mDistanceTimer == null) {
            mDistanceTimer = new Timer();
            mDistanceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the view update is posted to the
                    // UI thread. It is skipped until the binder connects, and outside riding or a
                    // temporary stop.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mBinder != null) {
                                if (mUserStatus == UserRentStatus.IN_RENT || mUserStatus == UserRentStatus.TEMPORARY) {
                                    mDistance = mBinder.getRidingDistance();
                                    tvInfo1.setText(mDistance + "米\n骑行距离");
                                }
                            }
                        }
                    });
                }
            }, 0, 60000);
        }
    }

    /**
     * Undoes startRentLocationService in reverse: stops tracking, unbinds and cancels the timer so
     * it cannot keep posting distance updates.
     */
    private void stopRentLocationService() {
        if (mBinder != null) {
            mBinder.stopLocation();
        }
        if (connection != null) {
            unbindService(connection);
        }
        if (mDistanceTimer != null) {
            mDistanceTimer.cancel();
            mDistanceTimer.purge(); //清除所有已取消的任务
            mDistanceTimer = null;
        }
    }

    private void startTemporaryLockCountdown() {

        if (mTemporaryLockCountdown == null) {
            // interval(0, 1s).take(31) emits 0 to 30 on the main thread, and map turns these into
            // 30 down to 0. The label counts from 30s to 0s over 30 seconds, and the button is
            // then re-enabled.
            mTemporaryLockCountdown = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(31)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return 30 - aLong;
                        }
                    })
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            tvTemporaryParking.setEnabled(false);
                            mCountdownDisposables.add(disposable);
                        }
                    })
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                tvTemporaryParking.setText("请锁车" + "(" + aLong + "s)");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            try {
                                tvTemporaryParking.setEnabled(true);
                                tvTemporaryParking.setText("临时锁车");
                                mCountdownDisposables.clear();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .subscribe();
        } else {
            // A new start push while a countdown is running disposes the old one and restarts the
            // full 30 seconds, so two countdowns never write to the same button.
            mTemporaryLockCountdown.dispose();
            mTemporaryLockCountdown = null;
            mTemporaryLockCountdown = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(31)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return 30 - aLong;
                        }
                    })
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            tvTemporaryParking.setEnabled(false);
                            mCountdownDisposables.add(disposable);
                        }
                    })
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                tvTemporaryParking.setText("请锁车" + "(" + aLong + "s)");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            try {
                                tvTemporaryParking.setEnabled(true);
                                tvTemporaryParking.setText("临时锁车");
                                mCountdownDisposables.clear();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Safe to call when no countdown is running; the button is restored in either case.
     */
    private void stopTemporaryLockCountdown() {
        if (mTemporaryLockCountdown != null) {
            mTemporaryLockCountdown.dispose();
        }
        mTemporaryLockCountdown = null;
        tvTemporaryParking.setEnabled(true);
        tvTemporaryParking.setText("临时锁车");
    }

    /**
     * Inner class, so it can write mDistance and tvInfo1 directly; a broadcast without the extra
     * resets the shown distance to 0.
     */
    public class LocalReceiver extends BroadcastReceiver {
        private static final String TAG = "LocalReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                mDistance = intent.getDoubleExtra("distanceValue", 0);
                tvInfo1.setText(String.format("%s米\n骑行距离", mDistance));
            }

        }
    }


}
