/*
 * Callback for sending one ConfigItem. On completion or error it schedules work on the
 * LocalizationSyncManager's dispatcher under the location category instead of doing it on the
 * calling thread. Completion calls applyAll with 1 as its second argument and then sendReport. An
 * error calls applyAll with 2 and then routes the failure by exception type.
 */
package com.alvotia.core;

import java.util.Collections;

public class ReportUploader implements Callback
{
    public final LocalizationSyncManager handler;

    public final ConfigItem report;

    public ReportUploader(LocalizationSyncManager snapshotHandler, ConfigItem report)
    {
        handler = snapshotHandler;
        this.report = report;
    }

    @Override
    public void onComplete()
    {
        // The storage update and sendReport are handed to the dispatcher with an empty name and
        // the location category rather than run here.
        handler.dispatcher.schedule(
                "",
                LocationCategories.location,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ConfigItem snap = ReportUploader.this.report;
                        ReportUploader.this.handler.localizationStorage.applyAll(
                                Collections.singletonList(snap),
                                1,
                                1
                        );
                        LocalizationSyncManager
                                .sendReport(ReportUploader.this.handler, ReportUploader.this.report);
                    }
                }
        );
    }

    @Override
    public void onError(final SdkException exception)
    {
        handler.dispatcher.schedule(
                "",
                LocationCategories.location,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ReportUploader uploader = ReportUploader.this;
                        // Same single-item list as on completion, but with 2 as the second
                        // applyAll argument instead of 1.
                        uploader.handler.localizationStorage.applyAll(
                                Collections.singletonList(uploader.report),
                                2,
                                1
                        );
                        SdkException ex = exception;

                        // A UrlException goes to onUrlFailure. Other exceptions reach
                        // uncaughtException, with the thread running this task, only when
                        // SdkException.isRecoverable allows it; otherwise nothing more happens
                        // after the storage update.
                        if (ex instanceof UrlException)
                        {
                            LocalizationSyncManager.onUrlFailure(ReportUploader.this.handler);
                        }
                        else if (SdkException.isRecoverable(ex))
                        {
                            LocalizationSyncManager manager = ReportUploader.this.handler;
                            Thread currentThread = Thread.currentThread();
                            manager.uncaughtException(currentThread, exception);
                        }
                    }
                }
        );
    }
}
