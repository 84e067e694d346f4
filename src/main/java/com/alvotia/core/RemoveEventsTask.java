/*
 * Flushes the manager's pending results as one batch, then drops the given transitions and saves
 * what remains.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class RemoveEventsTask implements Runnable {
    public final ActivityRecognitionListener listener;

    public RemoveEventsTask(ActivityRecognitionListener listener, Set removeReady) {
        this.listener = listener;
        this.removeReady = removeReady;
    }

    @Override
    public void run() {
        Status success = Status.ofSize(11);
        ErrorReportingBase manager = listener.manager;
        // The results are copied before dispatch, so the clear below does not empty the batch
        // being sent.
        HashSet results = new HashSet<>(listener.manager.pendingResults);
        if (!manager.isStopped() || !manager.isStarted()) {
            manager.dispatcher.dispatchBatch(success, results);
        }
        listener.manager.pendingResults.clear();
        // The store is saved only after the removal, so it holds the reduced set.
        listener.manager.activeTransitions.removeAll(removeReady);
        listener.manager.transitionStore.saveTransitions(listener.manager.activeTransitions);
    }

    public final Set removeReady;

}
