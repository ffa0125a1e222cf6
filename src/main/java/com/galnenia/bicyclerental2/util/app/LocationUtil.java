/*
 * Wraps an AMap location client that hands each successful fix to one LocationInterface callback,
 * and adds static coordinate helpers. The constructor configures and attaches the client but does
 * not start it. Callers run startLocation, receive fixes through onLocationChanged, and call
 * onDestroy when done; after that, start and stop do nothing. With isNeedStop set, the first
 * successful fix stops updates, giving a one-shot lookup. The static methods measure great-circle
 * distance between two CustomLatLng points and shift coordinates between the GPS and gcj02
 * systems.
 */
package com.galnenia.bicyclerental2.util.app;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.galnenia.bicyclerental2.data.CustomLatLng;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * @Description: 高德定位工具类
 */
public class LocationUtil implements AMapLocationListener {
    private static final String TAG = "LocationUtil";
    /**
     * 定位接口回调
     */
    public interface LocationInterface {
        /**
         * Receives only fixes whose error code is LOCATION_SUCCESS; failures are logged and never
         * reach this callback.
         */
        void locationData(AMapLocation location);
    }

    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Kept for the CoordinateConverter built in fromGpsToAmap.
     */
    private Context mContext;
    private long mInterval;
    /**
     * When true, onLocationChanged stops the client after the first successful fix.
     */
    private boolean mIsNeedStop;

    /**
     * Defaults to a one-shot lookup: stop after the first successful fix, with a 2000 ms interval.
     */
    public LocationUtil(Context context, LocationInterface locationInterface) {
        this(context,locationInterface,true,2000);
    }

    /**
     * 是否在定位完成后终止定位
     * @param context
     *  @param locationInterface
     * @param isNeedStop
     * @param interval              定位间隔时间 默认选用2秒钟时长
     */

    public LocationUtil(Context context, LocationInterface locationInterface, boolean isNeedStop, long interval) {
        mContext = context;
        this.locationInterface = locationInterface;
        mIsNeedStop = isNeedStop;
        // The interval goes to setInterval below in milliseconds, and the HTTP timeout is 20000
        // ms. The options object is applied last, so every setter before it takes effect. Nothing
        // starts here, so no fix arrives until startLocation is called.
        mInterval = interval;
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置 定位间隔时间
        mLocationOption.setInterval(mInterval);
        //设置是否返回地址信息(默认返回地址信息)
        mLocationOption.setNeedAddress(true);
        //设置超时时间 单位毫秒
        mLocationOption.setHttpTimeOut(20000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Although declared after the constructor, this null initializer runs before the constructor
     * body, so the assignment made there is kept.
     */
    private LocationInterface locationInterface = null;

    /**
     * 开启定位
     */
    public void startLocation() {
        // The null check makes this a no-op after onDestroy has cleared the client.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    /**
     * 销毁定位
     */
    public void onDestroy() {
        if (mLocationClient != null) {
            // Stops before destroying. Clearing both fields afterward makes later start or stop
            // calls do nothing, so this instance cannot be restarted.
            mLocationClient.stopLocation();;
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }


    /**
     * Copies the platform Location into an AMapLocation and replaces its latitude and longitude
     * with the converted values. If conversion throws, the stack trace is printed and the copy is
     * returned with the original unconverted coordinates.
     */
    public AMapLocation fromGpsToAmap(Location mCurrentLocation) {

        AMapLocation mapLocation = new AMapLocation(mCurrentLocation);

        CoordinateConverter converter = new CoordinateConverter(mContext);
        // The source type must be set before coord and convert run; the converter uses mContext
        // from the constructor.
        converter.from(CoordinateConverter.CoordType.GPS);
        // 待转换坐标
        try {
            converter.coord(new DPoint(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()));
            DPoint destPoint = converter.convert();
            mapLocation.setLatitude(destPoint.getLatitude());
            mapLocation.setLongitude(destPoint.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapLocation;
    }


    /**
     * 根据 经纬度，计算出两点间之间的距离
     *
     * @param sourceLatLng
     * @param desLatLng
     * @return
     */
    public static float calculateLineDistance(CustomLatLng sourceLatLng, CustomLatLng desLatLng) {
        // Returns -1 when either point is null, so a negative result means missing input rather
        // than a distance.
        if (sourceLatLng == null || desLatLng == null) {
            return -1;
        }
        float distance = 0;
        try {
            double basex = sourceLatLng.longitude;
            double basey = sourceLatLng.latitude;
            double topointx = desLatLng.longitude;
            double topointy = desLatLng.latitude;
            final double EARTH_RADIUS = 6371000.7899272;
            // 0.01745329251994329 is pi / 180 and turns degrees into radians.
            double x1 = basex * 0.01745329251994329;
            double y1 = basey * 0.01745329251994329;
            double x2 = topointx * 0.01745329251994329;
            double y2 = topointy * 0.01745329251994329;
            // Each point becomes a unit vector on a sphere: z = sin(lat), y = sin(lon)cos(lat), x
            // = cos(lon)cos(lat).
            double t1 = Math.sin(y1);
            double t3 = Math.sin(x1) * Math.cos(y1);
            double t4 = Math.cos(x1) * Math.cos(y1);
            double t5 = Math.sin(y2);
            double t6 = Math.sin(x2) * Math.cos(y2);
            double t8 = Math.cos(x2) * Math.cos(y2);
            double[] t9 = new double[3];
            double[] t10 = new double[3];
            t9[0] = t8;
            t9[1] = t6;
            t9[2] = t5;
            t10[0] = t4;
            t10[1] = t3;
            t10[2] = t1;

            // t11 is the straight chord between the two unit vectors. The central angle is 2 *
            // asin(chord / 2), and multiplying by EARTH_RADIUS gives metres along the surface.
            // Example: two points one degree of latitude apart on the same meridian give a chord
            // of 2 sin(0.5°), an angle of 0.0174533 rad and about 111195 m.
            double t11 = Math.sqrt(((t9[0] - t10[0]) * (t9[0] - t10[0])) + ((t9[1] - t10[1]) * (t9[1] - t10[1])) + (t9[2] - t10[2]) * (t9[2] - t10[2]));
            double t12 = Math.asin(t11 / 2.0);
            distance = (float) (2 * EARTH_RADIUS* t12);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return distance;
    }

    private static final double SEMI_MAJOR_AXIS = 6378245; // 长半轴
    private static final double ECCENTRICITY_SQUARED = 0.006693421622965946;
    /**
     * Shared by transform, transformLat and transformLon.
     */
    public static double pi = 3.141592653589793;

    /**
     * @description 火星坐标转为地球坐标
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        // Inverts transform approximately in one step. It computes the offset at the given gcj02
        // point and subtracts it: lat * 2 - (lat + offset) equals lat - offset. The offset is
        // evaluated at the shifted point rather than the unshifted one, so the result is close but
        // not exact. Outside the outOfChina box, transform returns its input, so the result equals
        // the input.
        double[] gps = transform(lat, lon);
        double latitude = lat * 2 - gps[0];
        double longitude = lon * 2 - gps[1];
        return new double[]{latitude, longitude};
    }

    /**
     * @description 地球坐标转为火星坐标底层程序
     */
    public static double[] transform(double lat, double lon) {
        // 不是国内的坐标的时候，原样输出
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The offset formulas are evaluated relative to longitude 105 and latitude 35.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic becomes 1 - e² sin²(lat). The two divisions below turn the raw offsets into
        // degrees, using radii of curvature along the meridian and along the parallel built from
        // SEMI_MAJOR_AXIS and ECCENTRICITY_SQUARED.
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * pi);
        // cos(radLat) shrinks the parallel radius toward the poles, so the same raw offset becomes
        // more degrees of longitude at higher latitude.
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * pi);
        // Returns {lat, lon}, the same order as the inputs, as gcj02_To_Gps84 also does.
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new double[]{mgLat, mgLon};
    }

    /**
     * x is the longitude difference from 105 and y the latitude difference from 35, as transform
     * passes them; the result is a raw latitude offset before scaling to degrees.
     */
    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same inputs as transformLat; returns the raw longitude offset that transform scales by the
     * parallel radius.
     */
    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored, and so is every result when no callback was given.
        if (amapLocation != null&&locationInterface!=null) {
            // The callback fires before the optional stop, so it receives the fix even in one-shot
            // mode.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //可在其中解析amapLocation获取相应内容。
                locationInterface.locationData(amapLocation);
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                Log.e(TAG, "onLocationChanged: 成功："+amapLocation.getAddress() );

                // Stopping only after a success keeps the client running through error results
                // until a fix succeeds.
                if (mIsNeedStop){
                    stopLocation();
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e(TAG, "onLocationChanged: 错误："+amapLocation.getErrorInfo() );

            }
        }
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     *
     * @param lat
     * @param lon
     * @return
     */
    public static boolean outOfChina(double lat, double lon) {
        // 纬度0.8293~55.8271,经度72.004~137.8347
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

}
