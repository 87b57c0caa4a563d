package com.evtenix.consultation.bean.response;

/**
 * The coupon chosen for an order.
 */
public class EventUseCoupon {
    private final CouponListEntity couponID;

    public EventUseCoupon(CouponListEntity couponID) {
        this.couponID = couponID;
    }

    public CouponListEntity getCouponID() {
        return couponID;
    }

    @Override
    public String toString() {
        return "EventUseCoupon{couponID=" + couponID + '}';
    }
}
