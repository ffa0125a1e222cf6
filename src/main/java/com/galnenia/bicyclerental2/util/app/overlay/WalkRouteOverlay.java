/*
 * Draws one walking route on an AMap as a green start marker, a red end marker and a polyline, and
 * can frame the camera on it. The start and end points are converted once in the constructor.
 * getRoutePoints rebuilds the line's points from the WalkPath on each call and is shared by
 * addToMap and zoomToSpan. The three map objects are the only mutable state: removeFromMap clears
 * them, and addToMap calls it first.
 */
package com.galnenia.bicyclerental2.util.app.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层：在地图上画出起点、终点标记和步行路线
 */
public class WalkRouteOverlay {

    /**
     * An ARGB value with full alpha, so the line is drawn opaque.
     */
    private static final int ROUTE_COLOR = 0xFF6DB74D;  //步行路线颜色
    /**
     * Converted to pixels with the screen density in addToMap; for example, 6 dp × 3.0 gives 18
     * px.
     */
    private static final float ROUTE_WIDTH_DP = 6f;
    /**
     * The edge padding for zoomToSpan. At density 2.0 it is 100 px after truncation to int.
     */
    private static final int SPAN_PADDING_DP = 50;

    private final Context mContext;
    private final AMap mAMap;
    private final WalkPath mWalkPath;
    private final LatLng mStartPoint;
    private final LatLng mEndPoint;

    private Marker mStartMarker;
    private Marker mEndMarker;
    private Polyline mPolyline;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath,
                            LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = aMap;
        mWalkPath = walkPath;
        mStartPoint = toLatLng(start);
        mEndPoint = toLatLng(end);
    }

    /**
     * 添加起终点标记和路线
     */
    public void addToMap() {
        // Clearing first means a second addToMap replaces the drawing instead of leaving a
        // duplicate set of markers and line.
        removeFromMap();

        mStartMarker = mAMap.addMarker(new MarkerOptions()
                .position(mStartPoint)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                .title("起点"));
        mEndMarker = mAMap.addMarker(new MarkerOptions()
                .position(mEndPoint)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                .title("终点"));

        float density = mContext.getResources().getDisplayMetrics().density;
        mPolyline = mAMap.addPolyline(new PolylineOptions()
                .addAll(getRoutePoints())
                .width(ROUTE_WIDTH_DP * density)
                .color(ROUTE_COLOR));
    }

    /**
     * 移除起终点标记和路线
     */
    public void removeFromMap() {
        if (mStartMarker != null) {
            mStartMarker.remove();
            mStartMarker = null;
        }
        if (mEndMarker != null) {
            mEndMarker.remove();
            mEndMarker = null;
        }
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    /**
     * 移动视角使整条路线可见
     */
    public void zoomToSpan() {
        // The bounds always contain at least the start and end points, so build() has something to
        // enclose even when the step list is empty.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : getRoutePoints()) {
            builder.include(latLng);
        }
        int padding = (int) (SPAN_PADDING_DP * mContext.getResources().getDisplayMetrics().density);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    /**
     * 起点、各步骤折线点、终点，去掉相邻重复点
     */
    private List<LatLng> getRoutePoints() {
        List<LatLng> points = new ArrayList<>();
        addPoint(points, mStartPoint);
        for (WalkStep step : mWalkPath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                addPoint(points, toLatLng(point));
            }
        }
        addPoint(points, mEndPoint);
        return points;
    }

    /**
     * Only adjacent duplicates are dropped: for A, A, B, A the result is A, B, A.
     */
    private static void addPoint(List<LatLng> points, LatLng latLng) {
        if (points.isEmpty() || !points.get(points.size() - 1).equals(latLng)) {
            points.add(latLng);
        }
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
