/*
 * Describes one site with its address, bike and pile counts, and a position stored as integer
 * micro-degrees. The latitude and longitude getters turn these back into degrees, the inverse of
 * the scaling in GetParkSitesReq and GetRentSitesReq.
 */
package com.galnenia.bicyclerental2.data.rent.bean;

public class SiteBean {

    private String address;
    private int bikeNum;
    private int freePileNum;
    private int id;
    private int latitude;
    private int longitude;
    /**
     * Boxed, so it stays null when no value was given, while the int counts default to 0.
     */
    private Integer siteType;
    private int totalPileNum;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBikeNum() {
        return bikeNum;
    }

    public void setBikeNum(int bikeNum) {
        this.bikeNum = bikeNum;
    }

    public int getFreePileNum() {
        return freePileNum;
    }

    public void setFreePileNum(int freePileNum) {
        this.freePileNum = freePileNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Divides by 1E6, so a stored 31230416 yields 31.230416; the setter, by contrast, expects the
     * raw integer.
     */
    public double getLatitude() {
        return (double)latitude/1E6;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return (double)longitude/1E6;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public Integer getSiteType() {
        return siteType;
    }

    public void setSiteType(Integer siteType) {
        this.siteType = siteType;
    }

    public int getTotalPileNum() {
        return totalPileNum;
    }

    public void setTotalPileNum(int totalPileNum) {
        this.totalPileNum = totalPileNum;
    }
}
