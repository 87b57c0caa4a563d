/*
 * Wraps the default EventBus; all four methods go through EventBus.getDefault(), so every caller
 * shares one bus.
 */
package com.evtenix.consultation.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. Registering twice is harmless, as is unregistering a stranger.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // Without the isRegistered check, a second register call for the same subscriber would
        // throw.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * Delivered to every subscriber registered for the event's type at the time of posting.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
