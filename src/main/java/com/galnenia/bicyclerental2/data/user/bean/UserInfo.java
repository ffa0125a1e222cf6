/*
 * Serializable holder of a user's state as read from JSON by Gson: signature, current rent,
 * distance and charges, rider and account beans, frame, deposits and card type. Two fields use
 * @SerializedName, so their JSON keys differ from the field names. Java serialization of an
 * instance succeeds only if each non-null nested bean is serializable as well.
 */
package com.galnenia.bicyclerental2.data.user.bean;

import com.google.gson.annotations.SerializedName;
import com.galnenia.bicyclerental2.data.rent.bean.BicycleRentBean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String sig;
    private BicycleRentBean bicycleRent;
    private int distance;
    private boolean success;
    /**
     * The JSON key is spelled stauts, and the annotation binds it to this field, so the field can
     * be renamed but the annotation value must match the payload.
     */
    @SerializedName("stauts")
    private String status;
    private double distanceCharge;
    private double timeCharge;
    private RiderBean rider;
    private AccounsBean accouns;
    private String frame;
    /**
     * foregift and icCard_type are boxed, so a key missing from the JSON leaves them null, and
     * unboxing them to a primitive then throws NullPointerException.
     */
    private Float foregift;
    private Integer icCard_type;
    @SerializedName("foregiftIcCard")
    private double icCardForegift;

    /**
     * Gson reads fields, not accessors, so the JSON key for this value is icCard_type, matching
     * the field name.
     */
    public Integer getIcCard_type()
    {
        return icCard_type;
    }

    public void setIcCard_type(Integer icCardType)
    {
         icCard_type = icCardType;
    }



    public double getIcCardForegift() {
        return icCardForegift;
    }

    public void setIcCardForegift(double icCardForegift) {
        this.icCardForegift = icCardForegift;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public BicycleRentBean getBicycleRent() {
        return bicycleRent;
    }

    public void setBicycleRent(BicycleRentBean bicycleRent) {
        this.bicycleRent = bicycleRent;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getDistanceCharge() {
        return distanceCharge;
    }

    public void setDistanceCharge(double distanceCharge) {
        this.distanceCharge = distanceCharge;
    }

    public double getTimeCharge() {
        return timeCharge;
    }

    public void setTimeCharge(double timeCharge) {
        this.timeCharge = timeCharge;
    }

    public RiderBean getRider() {
        return rider;
    }

    public void setRider(RiderBean rider) {
        this.rider = rider;
    }

    public AccounsBean getAccouns() {
        return accouns;
    }

    public void setAccouns(AccounsBean accouns) {
        this.accouns = accouns;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public Float getForegift() {
        return foregift;
    }

    public void setForegift(Float foregift) {
        this.foregift = foregift;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so this output depends on theirs.
        return "UserInfo{" +
                "sig='" + sig + '\'' +
                ", bicycleRent=" + bicycleRent +
                ", distance=" + distance +
                ", success=" + success +
                ", status='" + status + '\'' +
                ", distanceCharge=" + distanceCharge +
                ", timeCharge=" + timeCharge +
                ", rider=" + rider +
                ", accouns=" + accouns +
                ", frame='" + frame + '\'' +
                ", foregift=" + foregift +
                ", icCard_type=" + icCard_type +
                ", icCardForegift=" + icCardForegift +
                '}';
    }
}
