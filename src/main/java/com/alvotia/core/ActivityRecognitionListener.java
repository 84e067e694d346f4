package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class ActivityRecognitionListener implements ActivityTransitionController.TransitionCallback {

    public final ActivityRecognitionManager manager;

    public ActivityRecognitionListener(ActivityRecognitionManager manager) {
        this.manager = manager;
    }

    /** The transition updates were registered: the pending requests are answered. */
    public void onTransitionUpdatesRegistered() {
        manager.postIfActive(new Runnable() {
            @Override
            public void run() {
                manager.pendingResults.clear();
            }
        });
    }

    /** The transition updates could not be registered: the pending requests get an error. */
    public void retryRequestAsync(final Set<IntPair3> transitions) {
        manager.postIfActive(new Runnable() {
            @Override
            public void run() {
                Status status = Status.ofCount(11);
                Set<ComponentSubscriber<BackoffConfig>> listeners = new HashSet<>(manager.pendingResults);
                if (!manager.isStopped() || !manager.isStarted()) {
                    manager.dispatcher.dispatchBatch(status, listeners);
                }
                manager.pendingResults.clear();
            }
        });
    }

    /** The activity updates could not be requested: the pending detections get an error. */
    public void onUpdatesFailed() {
        manager.postIfActive(new Runnable() {
            @Override
            public void run() {
                Status status = Status.ofCount(11);
                Set<ComponentSubscriber<AdTimedKey>> listeners = new HashSet<>(manager.pendingListeners);
                if (!manager.isStopped() || !manager.isStarted()) {
                    manager.dispatcher.dispatchBatch(status, listeners);
                }
                manager.resetPending();
            }
        });
    }
}
