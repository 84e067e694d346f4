package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class RemoveEventsTask implements Runnable {
    public final ActivityRecognitionManager.ActivityRecognitionListener listener;

    public RemoveEventsTask(ActivityRecognitionManager.ActivityRecognitionListener listener, Set removeReady) {
        this.listener = listener;
        this.removeReady = removeReady;
    }

    @Override
    public void run() {
        Status success = Status.ofSize(11);
        ErrorReportingBase manager = listener.outer;
        HashSet results = new HashSet<>(listener.outer.pendingResults);
        if (!manager.isStopped() || !manager.isStarted()) {
            manager.dispatcher.dispatchAll(success, results);
        }
        listener.outer.pendingResults.clear();
        listener.outer.activeTransitions.removeAll(removeReady);
        listener.outer.transitionStore.store(listener.outer.activeTransitions);
    }

    public final Set removeReady;

}
