package com.alvotia.core;

public abstract class BaseMessageHandler extends WeakListener {
    public BaseMessageHandler(ErrorReportingBase listener) {
        super(listener);
    }

    @Override
    public void onMessage(Event event) {
        this.handleEvent((AdTimedKey) event);
    }

    @Override
    public void onRequest(Status request) {
        this.handleRequest(request);
    }

    public abstract void handleRequest(Status request);

    public abstract void handleEvent(AdTimedKey event);
}
