/*
 * Bound service that tracks location during a ride and uploads every fix. A client binds to get
 * the LocationBinder, then calls startLocation to begin updates, reads the rounded riding distance
 * and calls stopLocation. Destroying the service also stops updates. Each fix is rounded to six
 * decimals and uploaded with the stored bicycle number. It is then compared with the previous fix,
 * and the step adds to the total only when it exceeds 20 m.
 */
package com.galnenia.bicyclerental2.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.rent.RentService;
import com.galnenia.bicyclerental2.data.rent.bean.UploadLatLng;
import com.galnenia.bicyclerental2.data.rent.bean.UploadLocationReq;
import com.galnenia.bicyclerental2.util.app.LocationUtil;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description： 骑行的时候，后台会上传定位
 */
public class UploadLocationService extends Service implements LocationUtil.LocationInterface {
    private static final String TAG = "UploadLocationService";
    private LocationUtil mLocationUtil;
    /**
     * Previous fix. It moves on every fix, so steps of 20 m or less are dropped for good rather
     * than building up against an anchor.
     */
    private LatLng mLastLatLng;
    /**
     * Total in metres, read through LocationBinder.getRidingDistance.
     */
    private double mRidingDistance;
    private LocationBinder mBinder;
    @Inject
    IRentModel rentModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder is created once per service instance, so every bind returns the same object.
        mBinder = new LocationBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service without binding does not begin location tracking. Only
        // LocationBinder.startLocation does.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A service that is only bound is destroyed when its last client unbinds, and this stop
        // call then ends and releases location tracking.
        stop();
    }

    /**
     * 定位信息回调
     *
     * @param aMapLocation 定位信息
     */
    @Override
    public void locationData(AMapLocation aMapLocation) {
        BigDecimal latDecimal = new BigDecimal(aMapLocation.getLatitude()).setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal lngDecimal = new BigDecimal(aMapLocation.getLongitude()).setScale(6, BigDecimal.ROUND_HALF_UP);
        // The upload happens on every fix, before the distance check and including the first fix.
        uploadLocation(latDecimal.doubleValue(), lngDecimal.doubleValue());
        LatLng currentLatLng = new LatLng(latDecimal.doubleValue(), lngDecimal.doubleValue());
        if (mLastLatLng == null) {
            mLastLatLng = currentLatLng.clone();
        } else {
            float distance = AMapUtils.calculateLineDistance(mLastLatLng, currentLatLng);
            // For example, a 25 m step adds 25, while a 12 m step adds nothing but still becomes
            // the new previous fix.
            if (distance > 20) {
                mRidingDistance += distance;
            }
            mLastLatLng = currentLatLng.clone();
            Log.e(TAG, "累计骑行距离" + mRidingDistance);
        }
    }

    private void uploadLocation(double lat, double lng) {
        String bikeNo = SPUtils.getBicycleNo();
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
                .baseUrl(Config.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RentService rentService = retrofit.create(RentService.class);
        // The request runs on the io scheduler and its result comes back on the main thread.
        // Success or failure is only logged.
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

    private void start() {
        Log.e(TAG, "开启定位服务");
        if (mLocationUtil == null) {
            // Created on the first start only, with this service as the location callback.
            mLocationUtil = new LocationUtil(this, this, false, 60000L);
        }
        mLocationUtil.startLocation();
    }

    private void stop() {
        Log.e(TAG, "停止定位服务");
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            // Calls both stopLocation and onDestroy on the utility.
            mLocationUtil.onDestroy();
        }
    }

    /**
     * Handle returned from onBind. Its methods call straight into this service's start, stop and
     * distance state.
     */
    public class LocationBinder extends Binder {

        public void startLocation() {
            start();
        }

        public double getRidingDistance() {
            // Rounds half-up to two decimals, so 1234.567 m becomes 1234.57.
            BigDecimal ridingDistance = new BigDecimal(mRidingDistance).setScale(2, BigDecimal.ROUND_HALF_UP);
            Log.e(TAG, "骑行距离:" + ridingDistance);
            return ridingDistance.doubleValue();
        }

        public void stopLocation() {
            stop();
        }
    }
}
