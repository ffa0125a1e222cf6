/*
 * Stand-in for the AMap SDK's Marker: a point the stand-in AMap keeps in its marker list
 * (AMap.getMapScreenMarkers). Made only by AMap.addMarker; remove() takes it off its map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private Animation animation;
    private boolean removed;

    /** Called by AMap.addMarker only. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public Animation getAnimation() {
        return animation;
    }

    /**
     * Plays the animation set with setAnimation. The stand-in has no renderer, so nothing moves
     * on screen; it answers whether there was an animation to play.
     */
    public boolean startAnimation() {
        return animation != null && !removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removeMarker(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
