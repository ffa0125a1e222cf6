/*
 * Supplies an empty onCameraChange, so an AMap camera listener subclass only has to implement the
 * callback for when the camera move finishes.
 */
package com.galnenia.bicyclerental2.listener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * description： 适配器 简化接口多余的方法
 */
public abstract class OnCameraChangeListenerAdapter implements AMap.OnCameraChangeListener {

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }
}
