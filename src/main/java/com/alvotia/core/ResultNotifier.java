package com.alvotia.core;

/**
 * Task for dispatching service result callbacks to the given listener.
 */
public class ResultNotifier
        extends AbstractVoidTask {

    public final DepartureTracker result;

    /**
     * The service callback to be notified.
     */
    public final PendingRequest callback;

    public ResultNotifier(DepartureTracker result, PendingRequest callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        ResultCallback callback = this.callback.callback;
        if (null != callback) {
            callback.onResult(result.lastDeparture);
        }
    }
}
