/*
 * Runs on the executor for an empty or null batch and tells the batch callback's listener, if
 * there is one, that the batch completed; counts are left unchanged.
 */
package com.alvotia.core;

public class CompletionRunnable implements Runnable {

    public final BatchCallback batchCallback;

    public CompletionRunnable(BatchCallback batchCallback) {
        this.batchCallback = batchCallback;
    }

    @Override
    public void run() {
        if (null != this.batchCallback.listener) {
            this.batchCallback.listener.onComplete();
        }
    }
}
