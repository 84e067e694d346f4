/*
 * Acts as the callback for one collection step inside the collection manager's batch loop. A
 * failure is passed to the manager together with the shared result builder. On success it queues a
 * delete task for the samples on the scheduler, then hands the remaining batches back to the
 * manager so the loop goes on.
 */
package com.alvotia.core;

import java.util.LinkedList;
import java.util.List;

public class SensorsTask implements ResultListener2 {
    public final CollectionManager collectionManager;
    public final CountingResult.CountingResultBuilder resultBuilder;
    public final LinkedList pendingBatches;
    public final List samples;

    public SensorsTask(CollectionManager collectionManager, List list, LinkedList linkedList, CountingResult.CountingResultBuilder countingResultBuilder) {
        this.collectionManager = collectionManager;
        this.samples = list;
        this.pendingBatches = linkedList;
        this.resultBuilder = countingResultBuilder;
    }

    @Override
    public void onResult(SdkException sdkException) {
        // The pending batches are not passed on here; only the manager's failure handling decides
        // what follows.
        this.collectionManager.handleFailure(sdkException, this.resultBuilder);
    }

    @Override
    public void onComplete() {
        Reporter scheduler = this.collectionManager.scheduler;
        // Store the collected samples, then continue with the pending batches.
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        TaskRunner.Builder task = builder.addStep(new DeleteEventsTask(scheduler, this.samples));
        // Uses the scheduler's handler, so exceptions thrown by the delete task reach the same
        // place as other scheduler work.
        task.uncaughtHandler = scheduler.exceptionHandler;
        task.build();
        // Called after the delete task is built, not after it finishes, so the next batch may
        // start while the delete is still running.
        CollectionManager.processQueue(this.collectionManager, this.pendingBatches, this.resultBuilder);
    }
}
