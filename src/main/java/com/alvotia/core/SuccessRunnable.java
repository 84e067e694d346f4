/*
 * Runs on the executor after a batch is sent: each entry's action is counted with incrementCount
 * in the batch callback's builder, then its listener, if present, is told of completion. Nothing
 * is dispatched here.
 */
package com.alvotia.core;

import java.util.List;

public class SuccessRunnable implements Runnable {

    public final BatchResultListener resultListener;

    public SuccessRunnable(BatchResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void run() {
        final CountingResult.CountingResultBuilder countsBuilder = this.resultListener.batchCallback.countsBuilder;
        for (SyncEvent event : (List<SyncEvent>) this.resultListener.entries) {
            countsBuilder.incrementCount(event.action);
        }

        if (null != this.resultListener.batchCallback.listener) {
            this.resultListener.batchCallback.listener.onComplete();
        }
    }
}
