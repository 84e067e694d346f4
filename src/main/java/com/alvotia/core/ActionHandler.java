/*
 * Runnable that carries one action string and its Bundle of extras to a Dispatcher, and acts only
 * while Dispatcher.isActive reports that service active. The fallback-token action restarts the
 * service's expiry timer. Other actions either move the service to stopping, fire its timeout, or
 * go to its dispatcher as a KeyedBundle.
 */
package com.alvotia.core;

import android.os.Bundle;

public class ActionHandler implements Runnable {

    public final String action;
    public final Bundle extras;
    public final Dispatcher service;

    public ActionHandler(Dispatcher service, String action, Bundle extras) {
        this.service = service;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public void run() {
        if (Dispatcher.isActive(service)) {
            if (this.action.equals(SdkUtils.getFallbackToken())) {
                // State 2 leaves the timer alone. Any other state is set to 1 before the timer is
                // rearmed.
                if (service.state != 2) {
                    service.state = 1;

                    ExpiryTask expiryTask = new ExpiryTask(service);
                    // The old trigger is cancelled before it is replaced, because pendingTimer
                    // only keeps the newest reference.
                    if (service.pendingTimer != null) {
                        service.pendingTimer.cancel();
                    }

                    service.pendingTimer = new DelayedTrigger(service.handler, expiryTask);
                    service.pendingTimer.extendDeadline(Dispatcher.THIRTY_SECONDS_MILLIS);
                }
            } else if (this.action.equals(RegionStore.getInstance().isGlobal() ? "" : "")) {
                service.enterStopping();
            } else if (this.action.equals(RegionStore.getInstance().isGlobal() ? "" : "")) {
                Dispatcher.onTimeout(service);
            } else if (!this.action.equals(FallbackStrings.emptyZ())) {
                service.dispatcher.dispatch(new KeyedBundle(this.action, this.extras));
            }
        }
    }

}
