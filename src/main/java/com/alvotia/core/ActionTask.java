package com.alvotia.core;

/**
 * Hands one batch of the bus ({@link EventDispatcher#dispatchBatch}) to one subscriber on the subscriber's
 * thread, like {@link SafeTask} does for events.
 */
public class ActionTask implements Runnable {

    public final EventBus bus;
    public final EventResultListener subscriber;
    public final Marker17 batch;
    public final Module module;

    public ActionTask(EventBus bus, EventResultListener subscriber, Marker17 batch, Module module) {
        this.bus = bus;
        this.subscriber = subscriber;
        this.batch = batch;
        this.module = module;
    }

    @Override
    public void run() {
        if (module != null && !module.isEnabled()) {
            return;
        }
        try {
            subscriber.onResult(batch);
        } catch (Throwable throwable) {
            bus.dispatch(new CriticalErrorEvent(throwable, module, true));
        }
    }
}
