package com.alvotia.core;

import java.util.Set;

public class ActivityRecognitionListener implements ActivityTransitionController.TransitionCallback {

    public final ActivityRecognitionManager manager;

    public ActivityRecognitionListener(ActivityRecognitionManager manager) {
        this.manager = manager;
    }

    /** The transition updates were registered: the pending requests are answered. */
    public void onTransitionUpdatesRegistered() {
        manager.postIfActive(new ClearCacheTask(this));
    }

    /** The transition updates could not be registered: the pending requests get an error, the transitions are dropped. */
    public void retryRequestAsync(final Set<IntPair3> transitions) {
        manager.postIfActive(new RemoveEventsTask(this, transitions));
    }

    /** The activity updates could not be requested: the pending detections get an error. */
    public void onUpdatesFailed() {
        manager.postIfActive(new ScanRunnable(this));
    }
}
