/*
 * Registers and unregisters subscribers on the process-wide default EventBus. register checks
 * first, because EventBus rejects registering the same subscriber twice.
 */
package utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册工具
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
