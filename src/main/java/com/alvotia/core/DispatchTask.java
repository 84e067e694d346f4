/*
 * Runnable that, when run, calls fetchSettingsWithCallback on the dispatcher's worker and passes
 * the stored task object as its argument.
 */
package com.alvotia.core;

public class DispatchTask implements Runnable {

    public final TrackerService dispatcher;
    public final SdkException task;

    public DispatchTask(TrackerService dispatcher, SdkException task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        dispatcher.worker.fetchSettingsWithCallback(task);
    }

}
