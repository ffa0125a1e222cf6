/*
 * Stand-in for the AMap search SDK's WalkStep: one straight leg of a walking route.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {

    private final String instruction;
    private final String orientation;
    private final float distance;
    private final float duration;
    private final List<LatLonPoint> polyline;

    WalkStep(String instruction, String orientation, float distance, float duration,
             List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.orientation = orientation;
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getOrientation() {
        return orientation;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
