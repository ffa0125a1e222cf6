/*
 * Stand-in for the AMap SDK's AMap (the map controller of a MapView). It draws nothing; it keeps
 * the markers, polylines, camera position, settings and listeners, so the app's map code runs.
 * Camera moves report to the OnCameraChangeListener on the main looper (after the call, like the
 * SDK). Taps: there is no touch handling; tap(LatLng) is the stand-in's tap entry, for the code
 * or a test to simulate a finger on the map.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        /** @return true when the click is handled (the map then does nothing more) */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Radius, in dp on screen, around a marker's point that counts as a tap on it. */
    private static final float MARKER_HIT_DP = 24F;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** The SDK's start view: Tian'anmen, zoom 10. */
    private CameraPosition cameraPosition =
            new CameraPosition(new LatLng(39.90923, 116.397428), 10F, 0F, 0F);
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: the polylines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Called by Marker.remove only. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** Called by Polyline.remove only. */
    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        float density = mapView.getResources().getDisplayMetrics().density;
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width <= 0 || height <= 0) {
            // Not laid out yet: assume the map fills the screen.
            width = mapView.getResources().getDisplayMetrics().widthPixels;
            height = mapView.getResources().getDisplayMetrics().heightPixels;
        }
        final CameraPosition position = update.apply(cameraPosition, width, height, density);
        cameraPosition = position;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = onCameraChangeListener;
                if (listener != null && !mapView.isDestroyed()) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The stand-in's tap entry (call on the main thread): a tap at {@code point}. When the point
     * lies within 24 dp on screen (at the current zoom) of a marker, the nearest such marker
     * (on a tie the highest z-index, then the latest added) goes to the OnMarkerClickListener;
     * otherwise the point goes to the OnMapClickListener. Tapping at marker.getPosition() hits
     * that marker. Returns the marker that was hit, or null.
     */
    public Marker tap(LatLng point) {
        Marker hit = null;
        float hitDistance = 0;
        double radius = MARKER_HIT_DP * metresPerDp(point.latitude);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float distance = AMapUtils.calculateLineDistance(point, marker.getPosition());
            if (distance > radius) {
                continue;
            }
            if (hit == null || distance < hitDistance
                    || (distance == hitDistance && marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
                hitDistance = distance;
            }
        }
        if (hit != null) {
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(hit);
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
        return hit;
    }

    /** Ground metres covered by one dp at the current zoom (256 dp tiles, Web Mercator). */
    private double metresPerDp(double latitude) {
        return 156543.03392 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, cameraPosition.zoom);
    }

    /** Used by MapView when it restores a saved camera. */
    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
    }
}
