/*
 * Carries one load flag; the constructor always replaces the false default.
 */
package com.evtenix.consultation.bean.event;

public class LoadMessagesEvent {
    public LoadMessagesEvent(boolean isLoad) {
        this.isLoad = isLoad;
    }

    public boolean isLoad = false;
}
