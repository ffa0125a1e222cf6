/*
 * Stand-in for the AMap search SDK's RouteSearch, walking routes only. With no street network
 * here, the route is the walk of a city grid: first north/south to the target's latitude, then
 * east/west to the target (one WalkStep per leg, legs under 1 m left out). Distances are real
 * great-circle metres, durations are distance / 1.2 m/s. The result reaches the listener on the
 * main looper with code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    /** Walking speed in metres per second. */
    private static final double WALK_SPEED = 1.2;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WalkRouteResult result = new WalkRouteResult(query,
                        Collections.singletonList(planWalk(query.getFromAndTo())));
                if (listener != null) {
                    listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static WalkPath planWalk(FromAndTo fromAndTo) {
        LatLonPoint from = fromAndTo.getFrom();
        LatLonPoint to = fromAndTo.getTo();
        LatLonPoint corner = new LatLonPoint(to.getLatitude(), from.getLongitude());

        List<WalkStep> steps = new ArrayList<>();
        float total = 0;
        String northSouth = to.getLatitude() >= from.getLatitude() ? "北" : "南";
        String eastWest = to.getLongitude() >= from.getLongitude() ? "东" : "西";
        total += addStep(steps, from, corner, northSouth);
        total += addStep(steps, corner, to, eastWest);
        return new WalkPath(total, Math.round(total / WALK_SPEED), steps);
    }

    /** Adds a straight leg unless it is shorter than 1 m; returns the metres added. */
    private static float addStep(List<WalkStep> steps, LatLonPoint a, LatLonPoint b, String orientation) {
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
        if (distance < 1) {
            return 0;
        }
        steps.add(new WalkStep("向" + orientation + "步行" + Math.round(distance) + "米", orientation,
                distance, (float) (distance / WALK_SPEED), Arrays.asList(a, b)));
        return distance;
    }
}
