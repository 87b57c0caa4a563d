/*
 * Collects the inputs for creating an order: price, project, time slot, consultant and coupon
 * details, gathered through setters. Being Serializable lets the whole object, including the
 * consultant entity it references, be written with Java serialization and passed on as one value.
 * Fields are public as well as behind accessors, so both paths touch the same state.
 */
package com.evtenix.consultation.bean.localBean;

import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.io.Serializable;

/**
 * 类   名:OrderCreateParamEntity
 * 描   述: 创建订单所需要的参数类
 */

public class OrderCreateParamEntity implements Serializable {
    public ConsultantEntity getConsultantEntity() {
        return consultantEntity;
    }

    public String getCouponID() {
        return couponID;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponUUID() {
        return couponUUID;
    }

    public double getPrice() {
        return price;
    }

    public String getProjectID() {
        return projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getTime() {
        return time;
    }

    public String getTimeID() {
        return timeID;
    }

    public void setConsultantEntity(ConsultantEntity consultantEntity) {
        this.consultantEntity = consultantEntity;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponUUID(String couponUUID) {
        this.couponUUID = couponUUID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeID(String timeID) {
        this.timeID = timeID;
    }

    /**
     * price is a double while couponPrice is a String, so combining them needs a parse first;
     * nothing here computes a final amount.
     */
    public double price;
    public String projectID;
    public String projectName;
    public String timeID;
    /**
     * time is an int kept beside the String timeID; the two are set independently and nothing here
     * keeps them consistent.
     */
    public int time;
    /**
     * Serializing this object throws NotSerializableException unless this reference is null or
     * points to a Serializable object.
     */
    public ConsultantEntity consultantEntity;
    public String couponID;
    public String couponUUID;
    public String couponName;
    public String couponPrice;

    /**
     * consultantEntity is printed through its own toString, so its output is nested inside this
     * one.
     */
    @Override
    public String toString() {
        return "OrderCreateParamEntity{" +
                "price=" + price +
                ", projectID='" + projectID + '\'' +
                ", projectName='" + projectName + '\'' +
                ", timeID='" + timeID + '\'' +
                ", time=" + time +
                ", consultantEntity=" + consultantEntity +
                ", couponID='" + couponID + '\'' +
                ", couponUUID='" + couponUUID + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponPrice='" + couponPrice + '\'' +
                '}';
    }
}
