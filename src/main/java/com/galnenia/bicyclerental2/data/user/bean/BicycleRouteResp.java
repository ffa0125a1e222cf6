/*
 * Holds a single ride record on its own. It has the same 25 fields, types, getters and setters as
 * AllBicycleRouteResponse.ListBean, including both setDistance overloads, and its toString uses
 * the same ListBean label. Values pass through unchecked: primitives read 0 when unset, and String
 * and Object fields read null. A field added to or changed in one of these two types is not
 * reflected in the other, so they have to be edited side by side to stay alike.
 */
package com.galnenia.bicyclerental2.data.user.bean;

public class BicycleRouteResp {

    private String id;
    /**
     * Each Object-typed field takes any value and stays null until set, so callers must check its
     * runtime type before casting.
     */
    private Object riderId;
    private Object bikeId;
    /**
     * Stored as long, so a missing value reads 0 instead of null, and 0 cannot be told apart from
     * a real 0.
     */
    private long beginTime;
    private long endTime;
    /**
     * Printed as term, not rentTime, by toString.
     */
    private int rentTime;
    private Object price;
    private Object quantity;
    private Object amount;
    private Object orderNo;
    private Object discountAmount;
    private double tradeAmount;
    private Object handselScore;
    private Object flowStatus;
    private Object createDate;
    private Object lastModifyDate;
    /**
     * Reachable through two setDistance overloads, one taking double and one taking int.
     */
    private double distance;
    private Object chargePileNoRent;
    private Object chargePileNoReturn;
    private String viBeginAddress;
    private String viEndAddress;
    private Object opendPwd;
    private String terminalNo;
    private Object bankcardId;
    /**
     * This field is the only one left out of toString, so it is never shown in the dump.
     */
    private String bicycleNo;

    public String getBicycleNo() {
        return bicycleNo;
    }

    public void setBicycleNo(String bicycleNo) {
        this.bicycleNo = bicycleNo;
    }

    /**
     * An int argument selects setDistance(int), while a long or float argument widens and lands
     * here. Either way the same field is written, so setDistance(5) and setDistance(5.0) both
     * store 5.0.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRiderId(Object riderId) {
        this.riderId = riderId;
    }

    public void setBikeId(Object bikeId) {
        this.bikeId = bikeId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRentTime(int rentTime) {
        this.rentTime = rentTime;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setHandselScore(Object handselScore) {
        this.handselScore = handselScore;
    }

    public void setFlowStatus(Object flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public void setLastModifyDate(Object lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    /**
     * The int widens to double on assignment, so setDistance(12) makes getDistance return 12.0.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setChargePileNoRent(Object chargePileNoRent) {
        this.chargePileNoRent = chargePileNoRent;
    }

    public void setChargePileNoReturn(Object chargePileNoReturn) {
        this.chargePileNoReturn = chargePileNoReturn;
    }

    public void setViBeginAddress(String viBeginAddress) {
        this.viBeginAddress = viBeginAddress;
    }

    public void setViEndAddress(String viEndAddress) {
        this.viEndAddress = viEndAddress;
    }

    public void setOpendPwd(Object opendPwd) {
        this.opendPwd = opendPwd;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setBankcardId(Object bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getId() {
        return id;
    }

    public Object getRiderId() {
        return riderId;
    }

    public Object getBikeId() {
        return bikeId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRentTime() {
        return rentTime;
    }

    public Object getPrice() {
        return price;
    }

    public Object getQuantity() {
        return quantity;
    }

    public Object getAmount() {
        return amount;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public Object getHandselScore() {
        return handselScore;
    }

    public Object getFlowStatus() {
        return flowStatus;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public Object getLastModifyDate() {
        return lastModifyDate;
    }

    public double getDistance() {
        return distance;
    }

    public Object getChargePileNoRent() {
        return chargePileNoRent;
    }

    public Object getChargePileNoReturn() {
        return chargePileNoReturn;
    }

    public String getViBeginAddress() {
        return viBeginAddress;
    }

    public String getViEndAddress() {
        return viEndAddress;
    }

    public Object getOpendPwd() {
        return opendPwd;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public Object getBankcardId() {
        return bankcardId;
    }

    @Override
    public String toString() {
        // The label ListBean matches the nested row type in AllBicycleRouteResponse, so a logged
        // line does not show which of the two produced it.
        return "ListBean{" +
                "id='" + id + '\'' +
                ", riderId=" + riderId +
                ", bikeId=" + bikeId +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", term=" + rentTime +
                ", price=" + price +
                ", quantity=" + quantity +
                ", amount=" + amount +
                ", orderNo=" + orderNo +
                ", discountAmount=" + discountAmount +
                ", tradeAmount=" + tradeAmount +
                ", handselScore=" + handselScore +
                ", flowStatus=" + flowStatus +
                ", createDate=" + createDate +
                ", lastModifyDate=" + lastModifyDate +
                ", distance=" + distance +
                ", chargePileNoRent=" + chargePileNoRent +
                ", chargePileNoReturn=" + chargePileNoReturn +
                ", viBeginAddress='" + viBeginAddress + '\'' +
                ", viEndAddress='" + viEndAddress + '\'' +
                ", opendPwd=" + opendPwd +
                ", terminalNo='" + terminalNo + '\'' +
                ", bankcardId=" + bankcardId +
                '}';
    }
}
