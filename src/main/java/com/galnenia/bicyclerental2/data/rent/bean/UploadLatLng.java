/*
 * One trace point; the constructor takes latitude first, the reverse of the site request classes.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

public class UploadLatLng {

    private String gpsLatitude;
    private String gpsLongitude;

    public UploadLatLng(String latitude, String longitude) {
        this.gpsLatitude = latitude;
        this.gpsLongitude = longitude;
    }
}
