/*
 * Stand-in for the AMap SDK's Polyline: a line the stand-in AMap keeps in its list
 * (AMap.getPolylines). Made only by AMap.addPolyline; remove() takes it off its map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final AMap map;
    private final PolylineOptions options;
    private boolean removed;

    /** Called by AMap.addPolyline only. */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removePolyline(this);
        }
    }
}
