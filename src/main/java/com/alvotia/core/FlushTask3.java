package com.alvotia.core;

public class FlushTask3 extends LockedTask {

    public final WifiScanner2 queue;

    public FlushTask3(WifiScanner2 queue) {
        this.queue = queue;
    }

    @Override
    public void execute() {
        queue.postIfActive(new Runnable() {
            @Override
            public void run() {
                if (queue.scanning && !queue.pendingCallbacks.isEmpty()) {
                    queue.notifyFailure(Status.ofMode(7));
                }
            }
        });
    }
}
