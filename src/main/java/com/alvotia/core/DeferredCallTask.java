package com.alvotia.core;

public class DeferredCallTask implements Runnable {
    public final ResponseCallback params;

    public DeferredCallTask(ResponseCallback params) {
        this.params = params;
    }

    @Override // java.lang.Runnable
    public void run() {
        ResponseCallback responseCallback = this.params;
        EventsApiClient.sendEvents(responseCallback.client, responseCallback.pending, responseCallback.tag, responseCallback.retryable);
    }
}
