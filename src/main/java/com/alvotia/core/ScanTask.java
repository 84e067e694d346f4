package com.alvotia.core;

public class ScanTask implements Runnable {

    public final DelayedEventHandler handler;
    public final ScanEvent event;

    public ScanTask(final DelayedEventHandler h, final ScanEvent evt) {
        handler = h;
        event = evt;
    }

    @Override
    public void run() {
        handler.registry.dispatch(event);
    }

}
