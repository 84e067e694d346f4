package com.alvotia.core;

public class FlushTask3 extends Callback {

    public final WifiScanner2 queue;

    public FlushTask3(WifiScanner2 queue) {
        this.queue = queue;
    }

    @Override
    public void execute() {
        queue.post(new Runnable() {
            @Override
            public void run() {
                if (queue.scanning && !queue.pendingCallbacks.isEmpty()) {
                    queue.notifyFailure(ScanError.ofMode(7));
                }
            }
        });
    }
}
