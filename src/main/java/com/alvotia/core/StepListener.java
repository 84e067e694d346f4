/*
 * Listens for the result of one event sent by CollectionManager.collect. Each outcome schedules a
 * runnable on the owner's executor to count it, StepSuccessRunnable or StepFailureRunnable, then
 * tells the caller's optional ResultListener4 on the calling thread right away, so that listener
 * may hear before the counts are updated.
 */
package com.alvotia.core;

public class StepListener implements ResultListener2 {

    public final CollectionManager owner;
    public final CountingResult.CountingResultBuilder countsBuilder;

    public final SyncEvent event;
    public final ResultListener4 resultListener;
    /**
     * Flags from the caller; StepFailureRunnable reads flagB to decide whether to store the event
     * after a failure.
     */
    public final KeyedFlags flags;

    public StepListener(CollectionManager owner,
                        CountingResult.CountingResultBuilder countsBuilder,
                        SyncEvent event,
                        ResultListener4 resultListener,
                        KeyedFlags flags) {
        this.owner = owner;
        this.countsBuilder = countsBuilder;
        this.event = event;
        this.resultListener = resultListener;
        this.flags = flags;
    }

    @Override
    public void onComplete() {
        this.owner.executor.schedule(CollectionManager.tag, LogCategories.eventsCategory, new StepSuccessRunnable(this));

        if (null != this.resultListener) {
            (this.resultListener).onStart();
        }
    }

    @Override
    public void onResult(SdkException error) {
        this.owner.executor.schedule(CollectionManager.tag,
                                     LogCategories.eventsCategory,
                                     new StepFailureRunnable(this, error));

        if (null != this.resultListener) {
            (this.resultListener).onResult(error);
        }
    }
}
