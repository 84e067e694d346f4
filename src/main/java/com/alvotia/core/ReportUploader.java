package com.alvotia.core;

import java.util.Collections;

public class ReportUploader implements Callback
{
    public final LocalizationSyncManager handler;

    public final ConfigSnapshot3 report;

    public ReportUploader(LocalizationSyncManager snapshotHandler, ConfigSnapshot3 report)
    {
        handler = snapshotHandler;
        this.report = report;
    }

    @Override
    public void onSuccess()
    {
        handler.dispatcher.post(
                "",
                LocationCategories.location,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ConfigSnapshot3 snap = ReportUploader.this.report;
                        int noFlags = ReceiverActions.NO_FLAGS;
                        ReportUploader.this.handler.reportTracker.track(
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
    public void onError(SdkException exception)
    {
        handler.dispatcher.post(
                "",
                LocationCategories.location,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ReportUploader uploader = ReportUploader.this;
                        uploader.handler.reportTracker.track(
                                Collections.singletonList(uploader.report),
                                2,
                                1
                        );
                        SdkException ex = exception;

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
