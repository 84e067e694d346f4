/*
 * Turns a failure into an empty delivery: when an error arrives, the held batch callback, if any,
 * receives null instead of entries.
 */
package com.alvotia.core;

public class CallbackErrorHandler extends ErrorCallback{

    public final Reporter.BatchCallback callback;

    public CallbackErrorHandler(Reporter telemetry, Reporter.BatchCallback entry) {
        super();

        callback = entry;
    }

    @Override
    public void onError(Throwable throwable) {
        if (callback != null) {
            callback.onEntries(null);
        }
    }

}
