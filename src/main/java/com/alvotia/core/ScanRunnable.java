/*
 * Clears the manager's updatesRequested flag, reports a Status built by Status.ofSize(11) to every
 * pending listener, then resets the pending state.
 */
package com.alvotia.core;

import java.util.HashSet;

public class ScanRunnable implements Runnable {
    public final ActivityRecognitionListener owner;

    public ScanRunnable(ActivityRecognitionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.updatesRequested = false;
        Status errorType = Status.ofSize(11);
        ErrorReportingBase errorReportingBase = owner.manager;
        // Copies pendingListeners before resetPending runs, so the set handed to the dispatcher is
        // not emptied by the reset.
        HashSet requestIds = new HashSet<>(owner.manager.pendingListeners);
        // Dispatch is skipped only when isStopped() and isStarted() both return true; resetPending
        // runs either way.
        if (!errorReportingBase.isStopped() || !errorReportingBase.isStarted()) {
            errorReportingBase.dispatcher.dispatchBatch(errorType, requestIds);
        }
        owner.manager.resetPending();
    }
}
