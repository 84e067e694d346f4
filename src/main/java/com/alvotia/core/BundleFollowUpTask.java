package com.alvotia.core;

public class BundleFollowUpTask implements Runnable {
    public final BundleDispatchTask trackTask;

    public BundleFollowUpTask(BundleDispatchTask task){
        this.trackTask = task;
    }

    @Override
    public void run() {
        Dispatcher owner = trackTask.owner;
        owner.dispatcher.schedule(Dispatcher.EMPTY_STRING, LocationCategories.location, new ActionHandler(owner, trackTask.name,trackTask.bundle));
    }
}
