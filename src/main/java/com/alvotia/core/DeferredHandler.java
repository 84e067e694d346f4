/*
 * Callback for one send of localization items started by LocalizationSyncManager. On either
 * outcome it does not work on the calling thread but schedules a task on the host's dispatcher.
 * That task updates pendingTasks through the host's localizationStorage.applyAll and clears the
 * host's syncing flag. After that, success removes the sent items, while an error may schedule a
 * retry or report the exception.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeferredHandler implements Callback {
    public final LocalizationSyncManager host;
    public final List pendingTasks;
    public final SetPair state;

    public DeferredHandler(LocalizationSyncManager localizationSyncManager, SetPair pair, List list) {
        this.host = localizationSyncManager;
        this.state = pair;
        this.pendingTasks = list;
    }

    /**
     * applyAll gets the arguments 1, 1 here and 2, 1 in onError, so the two outcomes update the
     * same pending list differently; syncing is reset before removeSentLocalizations runs.
     */
    @Override
    public void onComplete() {
        final LocalizationSyncManager localizationSyncManager = this.host;
        Runnable task = new Runnable() {
            public void run() {
                SetPair pair = DeferredHandler.this.state;
                Set<ConfigItem> sentLocalizations = new HashSet<>(pair.secondSet);
                if (pair.firstSet != null) {
                    sentLocalizations.addAll(pair.firstSet);
                }
                DeferredHandler.this.host.localizationStorage.applyAll(DeferredHandler.this.pendingTasks, 1, 1);
                DeferredHandler.this.host.syncing = false;
                DeferredHandler.this.host.removeSentLocalizations();
            }
        };
        localizationSyncManager.dispatcher.schedule("", LocationCategories.location, task);
    }

    /**
     * A UrlException leads only to a retry through scheduleRetry. Any other exception reaches the
     * host's uncaughtException handler only when SdkException.isRecoverable returns true, and is
     * otherwise dropped once the list has been updated.
     */
    @Override
    public void onError(final SdkException sdkException) {
        final LocalizationSyncManager localizationSyncManager = this.host;
        Runnable task = new Runnable() {
            public void run() {
                DeferredHandler.this.host.localizationStorage.applyAll(DeferredHandler.this.pendingTasks, 2, 1);
                DeferredHandler.this.host.syncing = false;
                if (sdkException instanceof UrlException) {
                    LocalizationSyncManager.scheduleRetry(DeferredHandler.this.host);
                } else if (SdkException.isRecoverable(sdkException)) {
                    DeferredHandler.this.host.uncaughtException(Thread.currentThread(), sdkException);
                }
            }
        };
        localizationSyncManager.dispatcher.schedule("", LocationCategories.location, task);
    }
}
