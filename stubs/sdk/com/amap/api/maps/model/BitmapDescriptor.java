/*
 * Stand-in for the AMap SDK's BitmapDescriptor: names the picture of a marker. The stand-in
 * map draws nothing, so it only remembers which drawable resource (or default-marker hue) it
 * stands for.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The drawable resource id, or 0 for a default marker. */
    public int getResourceId() {
        return resourceId;
    }

    /** The hue of a default marker (meaningless when a resource is set). */
    public float getHue() {
        return hue;
    }
}
