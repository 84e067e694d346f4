/*
 * Turns any error into a call to the batch callback's onIssues with null, without passing on the
 * throwable; nothing happens when no callback was given.
 */
package com.alvotia.core;

public class CallbackFailureHandler extends ErrorCallback {
    public final Reporter.BatchCallback callback;

    public CallbackFailureHandler(Reporter reporter, Reporter.BatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable) {
        if (callback != null) {
            callback.onIssues(null);
        }
    }
}
