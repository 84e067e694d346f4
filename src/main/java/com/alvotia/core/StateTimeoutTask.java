package com.alvotia.core;

public class StateTimeoutTask implements Runnable {

    public final StateRequest request;

    public StateTimeoutTask(StateRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.reporter.pendingRequests.contains(request.callback)) {
            request.reporter.pendingRequests.remove(request.callback);
            request.callback.onValue(request.reporter.deviceId);
        }
    }
}
