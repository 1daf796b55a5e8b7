/*
 * Wraps the process-wide default EventBus in a lazily created singleton, so posts and
 * registrations from anywhere reach the same subscribers.
 */
package com.hqf.app.common.app;

import com.hqf.app.common.model.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (the default EventBus).
 */
public class EventBusCore {

    private static EventBusCore core;

    private final EventBus eventBus = EventBus.getDefault();

    /**
     * synchronized so that two threads racing on the first call get the same instance.
     */
    public static synchronized EventBusCore sharedCore() {
        if (core == null) {
            core = new EventBusCore();
        }
        return core;
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void register(Object subscriber) {
        // The subscriber needs at least one @Subscribe method, or EventBus throws on register.
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /** Tells the listeners that the user's info (e.g. the score) changed: a MessageEvent of type 4. */
    public static void postUserInfoUploadUI() {
        MessageEvent event = new MessageEvent();
        event.setType(4);
        sharedCore().post(event);
    }
}
