/*
 * Applies the worker's report to the handler's localization storage as a one-element list, then
 * sends that same report through LocalizationSyncManager.sendReport.
 */
package com.alvotia.core;

import java.util.Collections;

public class NotifyTask implements Runnable {

    public final ReportUploader worker;

    public NotifyTask(ReportUploader task) {
        this.worker = task;
    }

    @Override
    public void run() {
        int noFlags = ReceiverActions.NO_FLAGS;
        worker.handler.localizationStorage.applyAll(
                Collections.singletonList(worker.report), 1, 0);

        LocalizationSyncManager.sendReport(worker.handler, worker.report);
    }
}
