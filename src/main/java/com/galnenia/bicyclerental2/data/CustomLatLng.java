/*
 * Immutable latitude/longitude pair; both doubles are fixed at construction and read directly as
 * public final fields.
 */
package com.galnenia.bicyclerental2.data;

public class CustomLatLng {
    public final double latitude;
    public final double longitude;

    public CustomLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
