/*
 * Completion callback for a localization sync, where both outcomes move onto the handler's
 * dispatcher under the location category. On success it runs a RefreshRunnable built on this
 * callback. On failure it applies the pending entries to storage and clears the syncing flag. It
 * then schedules a retry for URL errors or reports recoverable errors as uncaught exceptions.
 */
package com.alvotia.core;

import java.util.List;

public class CrashCallback implements ResultCallback2<Void> {

    public final LocalizationSyncManager handler;
    public final SetPair settings;
    public final List pending;

    public CrashCallback(LocalizationSyncManager errorReporter, SetPair sessionState, List list) {
        this.handler = errorReporter;
        this.settings = sessionState;
        this.pending = list;
    }

    @Override
    public void onResult(Void result) {
        this.handler.dispatcher.schedule("", LocationCategories.location, new RefreshRunnable(this));
    }

    @Override
    public void onError(final SdkException error) {
        this.handler.dispatcher.schedule("", LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                handler.localizationStorage.applyAll(pending, 2, 0);
                // Cleared before the branches below, so a scheduled retry or a reported error sees
                // syncing as false.
                handler.syncing = false;
                if (error instanceof UrlException) {
                    LocalizationSyncManager.scheduleRetry(handler);
                } else if (SdkException.isRecoverable(error)) {
                    handler.uncaughtException(Thread.currentThread(), error);
                }
            }
        });
    }
}
