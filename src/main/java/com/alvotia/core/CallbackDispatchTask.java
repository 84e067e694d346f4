package com.alvotia.core;

/**
 * Adds (or removes) a listener of the activity lifecycle; runs on the {@link LifecycleSource} thread.
 */
public class CallbackDispatchTask implements Runnable {

    public final LifecycleSource source;
    public final LifecycleSource.Callbacks callbacks;
    public final boolean register;

    public CallbackDispatchTask(LifecycleSource source, LifecycleSource.Callbacks callbacks, boolean register) {
        this.source = source;
        this.callbacks = callbacks;
        this.register = register;
    }

    @Override
    public void run() {
        if (register) {
            source.callbacks.add(callbacks);
        } else {
            source.callbacks.remove(callbacks);
        }
    }
}
