/*
 * Sets up an AMap from a MapView. initMap forwards the page's create state to the view, takes its
 * map and applies the shared style. initMapStyle can also re-apply that style on its own.
 */
package com.galnenia.bicyclerental2.util.app;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * 高德地图初始化工具类
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * 创建地图并设置样式
     *
     * @param mapView            布局中的地图控件
     * @param savedInstanceState 页面保存的状态，用于恢复地图视角
     * @return 地图控制器
     */
    public static AMap initMap(MapView mapView, Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // getMap can return null. initMap then returns null without styling, so callers must check
        // the result.
        if (aMap != null) {
            initMapStyle(aMap);
        }
        return aMap;
    }

    /**
     * 设置地图控件和定位蓝点样式，地图clear()之后需重新设置
     */
    public static void initMapStyle(AMap aMap) {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);  //缩放按钮由页面自己提供
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位蓝点跟随设备方向，不把地图移到定位点（视角由页面控制）
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // The location refresh interval in milliseconds, so the location updates every 2 seconds.
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        // Alpha 0 makes the outline of the accuracy circle invisible. The fill's alpha of 0x1A is
        // 26 of 255, about 10% opaque.
        myLocationStyle.strokeColor(0x00000000);
        myLocationStyle.radiusFillColor(0x1A2196F3);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }
}
