/*
 * An immutable event object: the coupon is fixed at construction, and toString shows it through
 * the coupon's own toString.
 */
package com.evtenix.consultation.bean.response;

/**
 * The coupon chosen for an order.
 */
public class EventUseCoupon {
    private final CouponListEntity coupon;

    public EventUseCoupon(CouponListEntity coupon) {
        this.coupon = coupon;
    }

    public CouponListEntity getCoupon() {
        return coupon;
    }

    @Override
    public String toString() {
        return "EventUseCoupon{coupon=" + coupon + '}';
    }
}
