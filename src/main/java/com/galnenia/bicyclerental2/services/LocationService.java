/*
 * Runs as a foreground service during a ride. It receives location fixes through LocationUtil and
 * accumulates the riding distance. The static helpers start and stop the service. onStartCommand
 * posts an ongoing notification that opens RentActivity. Each fix is rounded to six decimals and
 * compared with the last kept point to filter out jitter and jumps. Each accepted step sends the
 * running total to RentActivity by local broadcast. Every twelfth fix is also uploaded with the
 * stored bicycle number.
 */
package com.galnenia.bicyclerental2.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.PublicBicycleApplication;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.rent.RentService;
import com.galnenia.bicyclerental2.data.rent.bean.UploadLatLng;
import com.galnenia.bicyclerental2.data.rent.bean.UploadLocationReq;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.util.app.LocationUtil;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description： 定位服务
 */
public class LocationService extends Service implements LocationUtil.LocationInterface {
    private static final String TAG = "LocationService";
    private LocationUtil mLocationUtil;
    /**
     * Anchor that distance is measured from. It moves only when a step is accepted or when a jump
     * over 50 m resets it, so slow drift builds up against a fixed point until it passes 15 m.
     */
    private LatLng mLastLatLng;
    /**
     * Running total in metres from AMapUtils line distances. It is never reset while this service
     * instance lives.
     */
    private double mRidingDistance = 0;
    /**
     * Extra key under which sendLocalBroadcast puts the rounded distance as a double.
     */
    public static final String DISTANCE_VALUE = "distanceValue";
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Counts fixes, the first one included. When it reaches 12 in the non-first branch it triggers
     * an upload and resets to 0, so uploads happen on fixes 12, 24, 36 and so on.
     */
    private int count = 0;
    private Notification mNotification;
    private NotificationCompat.Builder mNotificationBuilder;

    /**
     * On API 26 and later, startForegroundService requires the service to call startForeground
     * shortly afterwards, which onStartCommand does.
     */
    public static void startLocationService(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stopping runs onDestroy, which ends location updates and removes the ongoing notification.
     */
    public static void stopLocationService(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "+onCreate()");
        super.onCreate();
        Log.d(TAG, "-onCreate()");
        // Location tracking begins once per service creation. onStartCommand runs on every start
        // request and rebuilds the notification each time.
        startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mNotification = createMyNotification();
        startForeground(1, mNotification);
        // The base Service implementation returns START_STICKY, so the system may recreate the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    private Notification createMyNotification() {
        // Uses the ride-message channel. Request code 1 keeps this PendingIntent separate from the
        // push notifications, which use request code 0.
        mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), Config.ChannelCons.Ride_Msg);
        Intent notificationIntent = new Intent(this, RentActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification is ongoing and not auto-cancelled, so it stays until stopForeground
        // removes it.
        mNotificationBuilder.setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.push_small)
                .setContentText("骑行中")
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo));
        return mNotificationBuilder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service does not support binding. Callers use the static start and stop helpers, and
        // results come back through the local broadcast.
        return null;
    }

    /**
     * 定位信息回调
     *
     * @param aMapLocation 定位信息
     */
    @Override
    public void locationData(AMapLocation aMapLocation) {
        count++;
        // Rounds half-up to six decimal places, so 30.12345678 becomes 30.123457. The distance
        // check and the upload both use the rounded value.
        BigDecimal latDecimal = new BigDecimal(aMapLocation.getLatitude()).setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal lngDecimal = new BigDecimal(aMapLocation.getLongitude()).setScale(6, BigDecimal.ROUND_HALF_UP);
        LatLng currentLatLng = new LatLng(latDecimal.doubleValue(), lngDecimal.doubleValue());
        // The first fix only sets the anchor. It adds no distance and cannot trigger an upload.
        if (mLastLatLng == null) {
            mLastLatLng = currentLatLng.clone();
        } else {
            // This check comes before the distance filter, so the upload happens even when this
            // step is rejected as jitter or a jump.
            if (count >= 12) {
                count = 0;
                uploadLocation(latDecimal.doubleValue(), lngDecimal.doubleValue());
            }
            float distance = AMapUtils.calculateLineDistance(mLastLatLng, currentLatLng);
            // Steps of 15 m or less count as jitter and leave the anchor unchanged. Steps over 50
            // m count as jumps, which move the anchor without adding distance. For example, from
            // the anchor a 30 m step adds 30, a 10 m step adds nothing, and an 80 m step adds
            // nothing but re-anchors.
            if (15 < distance && distance <= 50) {
                mRidingDistance += distance;
                // A broadcast goes out only when the total has just grown.
                sendLocalBroadcast();
                mLastLatLng = currentLatLng.clone();
                Log.e(TAG, "累计骑行距离" + mRidingDistance);
            } else if (distance > 50) {
                mLastLatLng = currentLatLng.clone();
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        Log.e(TAG, "开启定位服务");
        if (mLocationUtil == null) {
            // Created on the first call only, with this service as both context and location
            // callback.
            mLocationUtil = new LocationUtil(this, this, false, 5000L);
        }
        mLocationUtil.startLocation();
    }

    public void sendLocalBroadcast() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(this);
        }
        Intent localIntent = new Intent(RentActivity.LOCAL_ACTION);
        // Rounds half-up to two decimals, so a total of 123.456 m is sent as 123.46.
        BigDecimal ridingDistance = new BigDecimal(mRidingDistance).setScale(2, BigDecimal.ROUND_HALF_UP);
        localIntent.putExtra(DISTANCE_VALUE, ridingDistance.doubleValue());
        localBroadcastManager.sendBroadcast(localIntent);
    }

    private void uploadLocation(double lat, double lng) {
        String bikeNo = SPUtils.getBicycleNo();
        // Each upload carries a one-point trace list built from this fix.
        UploadLatLng uploadLatLng = new UploadLatLng(String.valueOf(lat), String.valueOf(lng));
        List<UploadLatLng> traceList = new ArrayList<>();
        traceList.add(uploadLatLng);
        UploadLocationReq locationReq = new UploadLocationReq();
        locationReq.setBicycleLockNo(bikeNo);
        locationReq.setTraceList(traceList);
        //数据序列化
        String json = new Gson().toJson(locationReq);
        //创建retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PublicBicycleApplication.getAppApplication(this).getAppComponent().getRetrofit().baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // A fresh Retrofit is built for each upload. Only the base URL is taken from the
        // application's Retrofit, and the converter and call adapter are set here.
        RentService rentService = retrofit.create(RentService.class);
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // outcome is only logged, and a failure is not retried.
        rentService.uploadLocation(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        Log.e(TAG, "位置上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "位置上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
        }
        // Passing true also removes the ongoing ride notification.
        stopForeground(true);
    }

}
