/*
 * Runs on the executor after one event is sent: its action is counted with incrementCount in the
 * builder created for that event, and the counts are dispatched.
 */
package com.alvotia.core;

public class StepSuccessRunnable implements Runnable {

    public final StepListener stepListener;

    public StepSuccessRunnable(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    public void run() {
        this.stepListener.countsBuilder.incrementCount(this.stepListener.event.action);
        this.stepListener.owner.dispatchCounts(this.stepListener.countsBuilder);
    }
}
