/*
 * Stand-in for the AMap SDK's CameraUpdate: a camera move made by CameraUpdateFactory and
 * applied by AMap.moveCamera to the current camera position and the map view's size.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Transform {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    private final Transform transform;

    CameraUpdate(Transform transform) {
        this.transform = transform;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        return transform.apply(current, widthPx, heightPx, density);
    }
}
