package com.alvotia.core;

public class ResumeRunnable implements Runnable {
    
    public final LocationTracker.TimeoutTask timeoutTask;
    public final Status error;

    public ResumeRunnable(LocationTracker.TimeoutTask timeoutTask, Status error) {
        this.timeoutTask = timeoutTask;
        this.error = error;
    }

    @Override public void run() {
        LocationTracker tracker = timeoutTask.getTracker();
        tracker.requesting = false;

        tracker.notifyError(error);
    }
}
