/*
 * Uses the same coordinate encoding as GetParkSitesReq but without a session id; the constructor
 * takes longitude before latitude.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

import com.google.gson.annotations.SerializedName;

public class GetRentSitesReq {

    @SerializedName(value = "gpsLongitude")
    private String lon;
    @SerializedName(value = "gpsLatitude")
    private String lat;
    private String type;

    public GetRentSitesReq(double lng, double lat, String type) {
        // Scales by 1,000,000 and truncates, so 30.25 gives "30250000".
        this.lon = String.valueOf((int)(lng * 10e5));
        this.lat = String.valueOf((int) (lat * 10e5));
        this.type = type;
    }
}
