/*
 * Pairs a payment info string with a success flag; the fields are public and also have getters and
 * setters, so either path reads or changes the same values.
 */
package com.evtenix.consultation.bean.event;

/**
 * final blocks subclassing, but instances stay mutable through the setters.
 */
public final class EventPayInfo {
    public String payInfo;
    public boolean paySuccess;

    public EventPayInfo(String payInfo, boolean paySuccess) {
        this.payInfo = payInfo;
        this.paySuccess = paySuccess;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    @Override
    public String toString() {
        return "EventPayInfo{" +
                "payInfo='" + payInfo + '\'' +
                ", paySuccess=" + paySuccess +
                '}';
    }
}
