package com.alvotia.core;

public class ExpiryTask extends LockedTask {
    public final TrackingController service;

    public ExpiryTask(TrackingController trackingController) {
        this.service = trackingController;
    }

    @Override
    public void execute() {
        if (TrackingController.isActive(this.service)) {
            this.service.dispatcher.publish(new ExpiryEvent());
            if (this.service.pendingTimer != null) {
                this.service.pendingTimer.cancel();
            }
        }
    }
}
