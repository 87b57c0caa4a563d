/*
 * Holds one call-type code as a public, mutable int.
 */
package com.evtenix.consultation.bean.event;

public class EventAcceptCall {
    public EventAcceptCall(int callType) {
        this.callType = callType;
    }

    public int callType;
}
