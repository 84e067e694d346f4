package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

/** Ends the wait for a localization: every pending request is told that no result came. */
public class TimeoutAction extends LockedTask {
    public final DepartureTracker tracker;

    public TimeoutAction(DepartureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void execute() {
        tracker.eventBus.schedule(DepartureTracker.TAG, LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                List<PendingRequest> requests = new ArrayList<>(tracker.pendingEvents);
                tracker.pendingEvents.clear();
                tracker.requesting = false;
                for (final PendingRequest request : requests) {
                    TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
                    taskBuilder.executor = ApiTypes.GLOBAL;
                    taskBuilder.addStep(new AbstractVoidTask() {
                        @Override
                        public void run() {
                            if (request.callback != null) {
                                request.callback.onNoResult();
                            }
                        }
                    }).build();
                }
            }
        });
    }
}
