/*
 * Turns the outcome of a batch request into work on the owner's executor under the events
 * category: completion schedules a SuccessRunnable, failure a FailureRunnable carrying the error,
 * and both runnables read the entries held here and the batch callback's counts builder.
 */
package com.alvotia.core;

import java.util.List;

public class BatchResultListener implements ResultListener2 {

    public final BatchCallback batchCallback;
    /**
     * Raw list of the batch's SyncEvent entries; the runnables cast it back when counting.
     */
    public final List entries;

    public BatchResultListener(BatchCallback batchCallback,
                          List entries) {
        this.batchCallback = batchCallback;
        this.entries = entries;
    }

    @Override
    public void onComplete() {
        this.batchCallback.owner.executor.schedule(CollectionManager.tag,
                                                   LogCategories.eventsCategory,
                                                   new SuccessRunnable(this));
    }

    @Override
    public void onResult(final SdkException sdkError) {
        this.batchCallback.owner.executor.schedule(CollectionManager.tag,
                                                   LogCategories.eventsCategory,
                                                   new FailureRunnable(this,
                                                                       sdkError));
    }
}
