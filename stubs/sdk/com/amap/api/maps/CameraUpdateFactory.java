/*
 * Stand-in for the AMap SDK's CameraUpdateFactory. newLatLngBounds works out the centre and the
 * largest zoom that fits the box into the map view (Web Mercator, 256 dp tiles), less padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Builds camera moves as deferred transforms that run only when the update is applied, using the
 * current camera and the view's pixel size and density. newLatLngZoom keeps the current tilt and
 * bearing, while newLatLngBounds resets both to 0.
 */
public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3F;
    static final float MAX_ZOOM = 19F;
    private static final double TILE_DP = 256.0;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Transform() {
            @Override
            public CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    /** @param padding free space in pixels kept on every side of the box */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Transform() {
            @Override
            public CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                double west = mercatorX(bounds.southwest.longitude);
                double east = mercatorX(bounds.northeast.longitude);
                double north = mercatorY(bounds.northeast.latitude);
                double south = mercatorY(bounds.southwest.latitude);
                LatLng center = new LatLng(latitudeOf((north + south) / 2),
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);

                double tilePx = TILE_DP * density;
                double usableW = Math.max(1, widthPx - 2.0 * padding);
                double usableH = Math.max(1, heightPx - 2.0 * padding);
                double zoom = MAX_ZOOM;
                if (east - west > 0) {
                    zoom = Math.min(zoom, log2(usableW / (tilePx * (east - west))));
                }
                if (south - north > 0) {
                    zoom = Math.min(zoom, log2(usableH / (tilePx * (south - north))));
                }
                return new CameraPosition(center, clampZoom((float) zoom), 0, 0);
            }
        });
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Longitude to a 0..1 world x. */
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a 0..1 world y (0 at the north edge). */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
