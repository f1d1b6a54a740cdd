package com.live.wea.widget.channel.function;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

/**
 * The app's one event bus. Any thread may register or post; each @Subscribe method is called on
 * the thread its annotation names.
 */
public class RxBus {
    private static Bus bus;

    public static synchronized Bus get() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.ANY);
        }
        return bus;
    }
}
