package com.alvotia.core;

/**
 * Hands one event of the bus to one subscriber on the subscriber's thread, if the subscriber's module is still
 * enabled; an error of the subscriber is reported on the bus ({@link CriticalErrorEvent}) instead of ending the
 * thread.
 */
public class SafeTask implements Runnable {

    public final EventBus bus;
    public final EventHandler subscriber;
    public final Event event;
    public final Module module;

    public SafeTask(EventBus bus, EventHandler subscriber, Event event, Module module) {
        this.bus = bus;
        this.subscriber = subscriber;
        this.event = event;
        this.module = module;
    }

    @Override
    public void run() {
        if (module != null && !module.isEnabled()) {
            return;
        }
        try {
            subscriber.handle(event);
        } catch (Throwable throwable) {
            bus.dispatch(new CriticalErrorEvent(throwable, module, true));
        }
    }
}
