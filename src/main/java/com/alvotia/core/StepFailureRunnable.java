/*
 * Runs on the executor when a single event's request fails. With flagB set the event is handed
 * back to scheduleCollect for storage, which still returns early when collection is disabled and
 * flagA is clear; then the event's action is counted with incrementTypeCount, the error recorded
 * and the counts dispatched.
 */
package com.alvotia.core;

public class StepFailureRunnable implements Runnable {

    public final StepListener stepListener;
    public final SdkException error;

    public StepFailureRunnable(StepListener stepListener,
                               SdkException error) {
        this.stepListener = stepListener;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.stepListener.flags.flagB) {
            this.stepListener.owner.scheduleCollect(this.stepListener.event,
                                                    this.stepListener.flags);
        }

        this.stepListener.countsBuilder.incrementTypeCount(this.stepListener.event.action);
        this.stepListener.countsBuilder.error = this.error;
        this.stepListener.owner.dispatchCounts(this.stepListener.countsBuilder);
    }
}
