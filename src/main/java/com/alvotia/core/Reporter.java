/*
 * Carries a SyncMarker pipeline and an uncaught-exception handler copied from a Builder, and
 * declares two callback interfaces.
 */
package com.alvotia.core;

import java.util.List;

public class Reporter
{
    public SyncMarker pipeline;

    public final Thread.UncaughtExceptionHandler exceptionHandler;

    /**
     * Reads the builder through static accessors, so anything left unset on the Builder arrives as
     * null. pipeline stays reassignable afterward, while exceptionHandler is final.
     */
    public Reporter(Builder builder)
    {
        super();
        this.pipeline = Builder.getPipeline(builder);
        this.exceptionHandler = Builder.getExceptionHandler(builder);
    }

    public static class Builder
    {
        public Thread.UncaughtExceptionHandler exceptionHandler;

        public SyncMarker pipeline;

        public Builder()
        {
            super();
        }

        public static Thread.UncaughtExceptionHandler getExceptionHandler(final Builder builder)
        {
            return builder.exceptionHandler;
        }

        public static SyncMarker getPipeline(final Builder builder)
        {
            return builder.pipeline;
        }
    }

    /**
     * Receives a batch of SyncEvent entries and, through a separate call, a list of TimedKey
     * issues.
     */
    public interface BatchCallback
    {
        void onEntries(List<SyncEvent> events);

        void onIssues(List<TimedKey> issues);
    }

    public interface ReportSink
    {
    }
}
