package com.alvotia.core;

import java.util.List;

public class BatchCallback implements Reporter.BatchListener {

    public final CollectionManager owner;
    public final CompletionListener listener;
    public final CountingResult.CountingResultBuilder countsBuilder;

    public BatchCallback(CollectionManager owner,
                         CompletionListener listener,
                         CountingResult.CountingResultBuilder countsBuilder) {
        this.owner = owner;
        this.listener = listener;
        this.countsBuilder = countsBuilder;
    }

    @Override
    public void onEntries(final List<SyncEvent> entries) {
        if (null != entries && !entries.isEmpty()) {
            final EventsApiClient client = this.owner.session;
            CompletionListener requestListener = new BatchResultListener(this,
                                                                                  entries);
            final TrackedItems request = new TrackedItems(entries, requestListener);
            final RequestWorker worker = client.worker;
            final BatchPostTask task = new BatchPostTask(client, request);
            if (worker.running) {
                worker.handler.post(task);
            }
        } else {
            this.owner.executor.schedule(CollectionManager.tag,
                                         SdkFeature.COLLECTION,
                                         new CompletionRunnable(this));
        }
    }

    @Override
    public void onIssues(final List<EventSizeEntry> invalidEntries) {
        // NOOP
    }
}
