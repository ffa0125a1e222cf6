/*
 * Mutable holder for one rider's aggregated route totals: record id, rider id, summed time,
 * distance and charge, first and last timestamps, and bike type, written through setters and read
 * through getters with no checks or derived values.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class TotalRouteResponse {

    private int id;
    private String riderId;
    private int timeSum;
    private double distanceSum;
    private double chargeSum;
    /**
     * firstTime and lastTime are kept exactly as set; nothing here ensures that firstTime is not
     * later than lastTime.
     */
    private long firstTime;
    private long lastTime;
    private int bikeType;

    public void setId(int id) {
        this.id = id;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public void setTimeSum(int timeSum) {
        this.timeSum = timeSum;
    }

    public void setDistanceSum(double distanceSum) {
        this.distanceSum = distanceSum;
    }

    public void setChargeSum(double chargeSum) {
        this.chargeSum = chargeSum;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setBikeType(int bikeType) {
        this.bikeType = bikeType;
    }

    public int getId() {
        return id;
    }

    public String getRiderId() {
        return riderId;
    }

    public int getTimeSum() {
        return timeSum;
    }

    public double getDistanceSum() {
        return distanceSum;
    }

    public double getChargeSum() {
        return chargeSum;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getBikeType() {
        return bikeType;
    }

    @Override
    public String toString() {
        // The text begins with the label ResDataBean, not the class name, and lists all eight
        // fields in declaration order; a null riderId prints as 'null' inside the quotes.
        return "ResDataBean{" +
                "id=" + id +
                ", riderId='" + riderId + '\'' +
                ", timeSum=" + timeSum +
                ", distanceSum=" + distanceSum +
                ", chargeSum=" + chargeSum +
                ", firstTime=" + firstTime +
                ", lastTime=" + lastTime +
                ", bikeType=" + bikeType +
                '}';
    }
}
