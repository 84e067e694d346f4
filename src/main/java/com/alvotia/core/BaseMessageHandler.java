/*
 * Adapts the WeakListener callbacks for AdTimedKey events into two abstract hooks: onEvent
 * forwards each event to handleEvent, and onError forwards the Status to handleRequest.
 */
package com.alvotia.core;

public abstract class BaseMessageHandler extends WeakListener<AdTimedKey> {
    public BaseMessageHandler(ErrorReportingBase listener) {
        super(listener);
    }

    @Override
    public void onEvent(AdTimedKey event) {
        this.handleEvent(event);
    }

    @Override
    public void onError(Status request) {
        this.handleRequest(request);
    }

    public abstract void handleRequest(Status request);

    public abstract void handleEvent(AdTimedKey event);
}
