package com.alvotia.core;

import java.util.LinkedList;
import java.util.List;

public class SensorsTask implements TaskResultListener {
    public final CollectionManager collectionManager;
    public final ResultCounter.CountingResultBuilder resultBuilder;
    public final LinkedList pendingBatches;
    public final List samples;

    public SensorsTask(CollectionManager collectionManager, List list, LinkedList linkedList, ResultCounter.CountingResultBuilder countingResultBuilder) {
        this.collectionManager = collectionManager;
        this.samples = list;
        this.pendingBatches = linkedList;
        this.resultBuilder = countingResultBuilder;
    }

    @Override
    public void onResult(SdkException sdkException) {
        this.collectionManager.handleFailure(sdkException, this.resultBuilder);
    }

    @Override
    public void onComplete() {
        CollectionScheduler scheduler = this.collectionManager.scheduler;
        // Store the collected samples, then continue with the pending batches.
        TaskExecutor.TaskBuilder builder = new TaskExecutor.TaskBuilder();
        builder.queue = TaskQueue.DEFAULT;
        TaskExecutor.TaskBuilder task = builder.withTask(new SampleStoreTask(scheduler, this.samples));
        task.tag = scheduler.tag;
        task.submit();
        CollectionManager.processBatch(this.collectionManager, this.pendingBatches, this.resultBuilder);
    }
}
