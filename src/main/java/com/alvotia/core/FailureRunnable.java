/*
 * Runs on the executor when a batch request fails: each entry's action is counted with
 * incrementTypeCount, the error is stored in the batch callback's counts builder, and its
 * listener, if present, receives the same error. Counts are not dispatched here.
 */
package com.alvotia.core;

import java.util.List;

public class FailureRunnable implements Runnable {

    public final BatchResultListener resultListener;
    public final SdkException sdkError;

    public FailureRunnable(BatchResultListener resultListener,
                           SdkException sdkError) {
        this.resultListener = resultListener;
        this.sdkError = sdkError;
    }

    @Override
    public void run() {
        final CountingResult.CountingResultBuilder countsBuilder = this.resultListener.batchCallback.countsBuilder;
        for (SyncEvent event : (List<SyncEvent>) this.resultListener.entries) {
            countsBuilder.incrementTypeCount(event.action);
        }
        countsBuilder.error = this.sdkError;

        if (null != this.resultListener.batchCallback.listener) {
            this.resultListener.batchCallback.listener.onResult(this.sdkError);
        }
    }
}
