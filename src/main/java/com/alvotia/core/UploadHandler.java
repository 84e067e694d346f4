package com.alvotia.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Splits the stored events of an upload ({@link EventSizeQuery}) into batches of at most
 * {@link StorageConfig#chunkBytes} bytes (at least one event each), oldest first, and hands them to
 * {@link CollectionManager#processQueue}.
 */
public class UploadHandler implements Reporter.BatchCallback {

    public final CollectionManager manager;
    public final CountingResult.CountingResultBuilder countsBuilder;

    public UploadHandler(CollectionManager manager, CountingResult.CountingResultBuilder countsBuilder) {
        this.manager = manager;
        this.countsBuilder = countsBuilder;
    }

    @Override
    public void onEntries(List<SyncEvent> events) {
    }

    @Override
    public void onIssues(final List<TimedKey> entries) {
        manager.executor.schedule(CollectionManager.tag, LogCategories.eventsCategory, new Runnable() {
            @Override
            public void run() {
                if (entries == null) {
                    manager.handleFailure(new SdkException("Could not read the stored events"), countsBuilder);
                    return;
                }
                long maxBytes = manager.settings != null ? manager.settings.chunkBytes : Long.MAX_VALUE;
                LinkedList<List<String>> queue = new LinkedList<>();
                List<String> batch = new ArrayList<>();
                long batchBytes = 0;
                for (TimedKey entry : entries) {
                    if (!batch.isEmpty() && batchBytes + entry.byteSize > maxBytes) {
                        queue.add(batch);
                        batch = new ArrayList<>();
                        batchBytes = 0;
                    }
                    batch.add(entry.id);
                    batchBytes += entry.byteSize;
                }
                if (!batch.isEmpty()) {
                    queue.add(batch);
                }
                CollectionManager.processQueue(manager, queue, countsBuilder);
            }
        });
    }
}
