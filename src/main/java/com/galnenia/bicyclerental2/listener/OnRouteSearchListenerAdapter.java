/*
 * Gives empty bus, driving and riding result callbacks for an AMap route search listener. Because
 * the class is abstract, a subclass still has to implement the walking-route callback.
 */
package com.galnenia.bicyclerental2.listener;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;

/**
 * description： 简化路线搜索结果回调没用到的一些方法
 */
public abstract class OnRouteSearchListenerAdapter implements RouteSearch.OnRouteSearchListener {
    /**
     * The result and error code passed here are discarded.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }
}
