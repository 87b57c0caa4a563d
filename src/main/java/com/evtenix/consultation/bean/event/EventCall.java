/*
 * Carries one call-type int; the constructor always overwrites the 0 default.
 */
package com.evtenix.consultation.bean.event;

public class EventCall {
    public EventCall(int callType) {
        this.callType = callType;
    }

    public int callType = 0;
}
