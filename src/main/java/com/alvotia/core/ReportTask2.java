/*
 * Locked task that uses postIfActive to stop updates, send a status built from mode 11 to a copy
 * of the pending listeners, and then reset the pending state.
 */
package com.alvotia.core;

import java.util.HashSet;

public class ReportTask2 extends LockedTask {
    public final ActivityRecognitionManager executor;

    public ReportTask2(final ActivityRecognitionManager executor) {
        this.executor = executor;
    }

    @Override
    public void execute() {
        executor.postIfActive(new Runnable() {
            @Override
            public void run() {
                executor.updater.stopUpdates();
                final Status status = Status.ofMode(11);
                ErrorReportingBase executor = ReportTask2.this.executor;
                // Copying into a new set keeps the dispatch targets fixed, even though
                // resetPending runs afterwards.
                final HashSet dispatchTargets =
                        new HashSet<>(ReportTask2.this.executor.pendingListeners);
                // Dispatch is skipped only when the manager reports both stopped and started;
                // resetPending runs either way.
                if (!executor.isStopped() || !executor.isStarted()) {
                    executor.dispatchActionTo(status, dispatchTargets);
                }

                ReportTask2.this.executor.resetPending();
            }
        });
    }
}
