/*
 * Takes the events loaded for one upload batch and either sends them or reports an empty batch. A
 * non-empty list is wrapped in a TrackedItems request whose BatchResultListener reports back
 * through this callback, then posted to the client's event worker as a QueueOfferTask. A null or
 * empty list skips sending and schedules a CompletionRunnable on the owner's executor, so the
 * listener still hears that the batch completed.
 */
package com.alvotia.core;

import java.util.List;

public class BatchCallback implements Reporter.BatchCallback {

    public final CollectionManager owner;
    public final ResultListener2 listener;
    public final CountingResult.CountingResultBuilder countsBuilder;

    public BatchCallback(CollectionManager owner,
                         ResultListener2 listener,
                         CountingResult.CountingResultBuilder countsBuilder) {
        this.owner = owner;
        this.listener = listener;
        this.countsBuilder = countsBuilder;
    }

    @Override
    public void onEntries(final List<SyncEvent> entries) {
        if (null != entries && !entries.isEmpty()) {
            final EventsApiClient client = this.owner.session;
            ResultListener2 requestListener = new BatchResultListener(this,
                                                                                  entries);
            final TrackedItems request = new TrackedItems(entries, requestListener);
            final LooperHandler worker = client.eventWorker;
            final QueueOfferTask task = new QueueOfferTask(client, request);
            // The task is posted only once the worker has started; otherwise this call ends here.
            if (worker.started) {
                worker.handler.post(task);
            }
        } else {
            this.owner.executor.schedule(CollectionManager.tag,
                                         LogCategories.eventsCategory,
                                         new CompletionRunnable(this));
        }
    }

    @Override
    public void onIssues(final List<TimedKey> invalidEntries) {
        // NOOP
    }
}
