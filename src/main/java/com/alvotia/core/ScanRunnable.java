package com.alvotia.core;

import java.util.HashSet;

public class ScanRunnable implements Runnable {
    public final ActivityRecognitionListener owner;

    public ScanRunnable(ActivityRecognitionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.deferredShutdown = false;
        Status errorType = Status.ofSize(11);
        ErrorReportingBase errorReportingBase = owner.outer;
        HashSet requestIds = new HashSet<>(owner.outer.sessionActive);
        if (!errorReportingBase.isStopped() || !errorReportingBase.isStarted()) {
            errorReportingBase.dispatcher.reportError(errorType, requestIds);
        }
        owner.outer.finishScan();
    }
}
