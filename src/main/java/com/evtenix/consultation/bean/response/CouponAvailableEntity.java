/*
 * Wraps a single use_flag that stays false until setUse_flag(true) is called.
 */
package com.evtenix.consultation.bean.response;

public class CouponAvailableEntity {

    private boolean use_flag;

    public boolean isUse_flag() {
        return use_flag;
    }

    public void setUse_flag(boolean use_flag) {
        this.use_flag = use_flag;
    }
}
