/*
 * Runnable that dispatches its stored BooleanValue3 event through the ScanController's registry
 * when run.
 */
package com.alvotia.core;

public class ScanTask implements Runnable {

    public final ScanController handler;
    public final BooleanValue3 event;

    public ScanTask(final ScanController h, final BooleanValue3 evt) {
        handler = h;
        event = evt;
    }

    @Override
    public void run() {
        handler.registry.dispatch(event);
    }

}
