package com.alvotia.core;

public class ActivityStarter extends LockedTask {
    public final LocalizationSyncManager activity;

    public ActivityStarter(LocalizationSyncManager activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        this.activity.runSafely(new Runnable() {
            @Override
            public void run() {
                // static read whose value is not used
                int version = LocalizationSyncManager.VERSION;
                ActivityStarter.this.activity.sendQueued();
            }
        });
    }
}
