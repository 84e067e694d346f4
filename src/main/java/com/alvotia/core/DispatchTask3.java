package com.alvotia.core;

import java.util.ArrayList;

public class DispatchTask3 implements Runnable {
    public final Status message;
    public final ScanErrorHandlerImpl owner;

    public DispatchTask3(ScanErrorHandlerImpl owner, Status message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ErrorReportingBase outer = this.owner.scanner;
        Status message = this.message;
        ArrayList events = new ArrayList(this.owner.scanner.pendingScanCallbacks);
        // the pending events are forwarded unless the owner is both started and stopped
        if (!outer.isStarted() || !outer.isStopped()) {
            outer.dispatcher.dispatchBatch(message, events);
        }
        this.owner.scanner.pendingScanCallbacks.clear();
    }
}
