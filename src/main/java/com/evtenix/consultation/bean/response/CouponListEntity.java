/*
 * Holds one coupon entry: its ids, name, explanation, a time string, amount, enabled flag and
 * type, each reachable through a plain getter and setter. Nothing is validated or derived, and
 * toString prints all nine fields in declaration order.
 */
package com.evtenix.consultation.bean.response;

/**
 * 优惠券列表
 */

public class CouponListEntity {

    /**
     * uuid, couponID and activityID are three separate strings, and this class does not relate
     * them.
     */
    private String uuid;
    private String couponName;
    private String couponExplanation;
    /**
     * Because this field's own name starts with "get", its accessors come out as getGetCouponTime
     * and setGetCouponTime. The time is a raw string and is not parsed.
     */
    private String getCouponTime;
    private String couponID;
    private String activityID;
    /**
     * useAmount is a double that defaults to 0.0, so an unset amount cannot be told apart from a
     * real zero.
     */
    private double useAmount;
    /**
     * couponEnable defaults to false and couponType to 0 until set, and no meaning for the type
     * values is defined here.
     */
    private boolean couponEnable;
    private int couponType;


    public String getActivityID() {
        return activityID;
    }

    public String getCouponExplanation() {
        return couponExplanation;
    }

    public String getCouponID() {
        return couponID;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getGetCouponTime() {
        return getCouponTime;
    }

    public double getUseAmount() {
        return useAmount;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isCouponEnable() {
        return couponEnable;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setCouponEnable(boolean couponEnable) {
        this.couponEnable = couponEnable;
    }

    public void setCouponExplanation(String couponExplanation) {
        this.couponExplanation = couponExplanation;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setGetCouponTime(String getCouponTime) {
        this.getCouponTime = getCouponTime;
    }

    public void setUseAmount(double useAmount) {
        this.useAmount = useAmount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "CouponListEntity{" +
                "uuid='" + uuid + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponExplanation='" + couponExplanation + '\'' +
                ", getCouponTime='" + getCouponTime + '\'' +
                ", couponID='" + couponID + '\'' +
                ", activityID='" + activityID + '\'' +
                ", useAmount=" + useAmount +
                ", couponEnable=" + couponEnable +
                ", couponType=" + couponType +
                '}';
    }
}
