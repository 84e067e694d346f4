package com.alvotia.core;

public class ResumeRunnable implements Runnable {
    
    public final LocationTracker.TimeoutTask timeoutTask;
    public final ScanError error;

    public ResumeRunnable(LocationTracker.TimeoutTask timeoutTask, ScanError error) {
        this.timeoutTask = timeoutTask;
        this.error = error;
    }

    @Override public void run() {
        LocationTracker tracker = timeoutTask.getTracker();
        tracker.requesting = false;

        tracker.notifyError(error);
    }
}
