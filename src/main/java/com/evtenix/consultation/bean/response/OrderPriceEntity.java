/*
 * Holds a price quote for a new order: the counselor, the coupon by id, by name and by a separate
 * coupon_customer_uuid, and the total, discount and payment amounts. Every value is a plain field
 * with a getter and setter.
 */
package com.evtenix.consultation.bean.response;

//创建订单计算价格
public class OrderPriceEntity {

    private String coupon_customer_uuid;
    private String counselor_id;
    private String coupon_id;
    private String coupon_name;
    /**
     * Nothing computes payment_amount as total_amount minus discount_amount; for a 100.0 total and
     * a 15.0 discount, 85.0 appears only if a caller sets it.
     */
    private double discount_amount;
    private double payment_amount;
    private double total_amount;

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getCoupon_customer_uuid() {
        return coupon_customer_uuid;
    }

    public void setCoupon_customer_uuid(String coupon_customer_uuid) {
        this.coupon_customer_uuid = coupon_customer_uuid;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(double payment_amount) {
        this.payment_amount = payment_amount;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }
}
