/*
 * Runnable that, every time it runs, empties the pendingResults collection reached through its
 * owner listener's manager.
 */
package com.alvotia.core;

public class ClearCacheTask implements Runnable {
    public final ActivityRecognitionListener owner;

    public ClearCacheTask(ActivityRecognitionListener activityRecognitionListener) {
        this.owner = activityRecognitionListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.manager.pendingResults.clear();
    }
}
