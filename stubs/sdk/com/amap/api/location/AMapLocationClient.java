/*
 * Stand-in for the AMap location SDK's AMapLocationClient: plays the device's positioning.
 * After startLocation it reports on the main looper, at once and then every option interval,
 * the position in the system properties "stub.location.lat" / "stub.location.lng" (read at each
 * report; default 22.5431, 114.0579). With need-address on, the address and area name come from
 * the nearest place of the stand-in place list (area name only within 500 m).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.help.StubPlaces;
import com.amap.api.services.help.Tip;

public class AMapLocationClient {

    public static final String PROP_LAT = "stub.location.lat";
    public static final String PROP_LNG = "stub.location.lng";
    public static final double DEFAULT_LAT = 22.5431;
    public static final double DEFAULT_LNG = 114.0579;
    private static final float AOI_RADIUS_M = 500F;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // Next report first, so a listener that stops the client cancels it.
            mainHandler.postDelayed(this, option.getInterval());
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(report);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        double lat = Double.parseDouble(System.getProperty(PROP_LAT, String.valueOf(DEFAULT_LAT)));
        double lng = Double.parseDouble(System.getProperty(PROP_LNG, String.valueOf(DEFAULT_LNG)));
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10F);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (option.isNeedAddress()) {
            Tip nearest = StubPlaces.nearest(lat, lng);
            if (nearest != null) {
                location.setAddress(nearest.getDistrict() + nearest.getAddress());
                if (StubPlaces.distance(nearest, lat, lng) <= AOI_RADIUS_M) {
                    location.setAoiName(nearest.getName());
                }
            }
        }
        return location;
    }
}
