/*
 * Action run when a Dispatcher's deadline expires: if the Dispatcher is still active, it sends a
 * BaseEvent3 through its dispatcher and then cancels its pending timer, if there is one.
 */
package com.alvotia.core;

public class ExpiryTask extends LockedTask {
    public final Dispatcher service;

    public ExpiryTask(Dispatcher trackingController) {
        this.service = trackingController;
    }

    @Override
    public void execute() {
        if (Dispatcher.isActive(this.service)) {
            this.service.dispatcher.dispatch(new BaseEvent3());
            if (this.service.pendingTimer != null) {
                this.service.pendingTimer.cancel();
            }
        }
    }
}
