package com.alvotia.core;

import android.content.Context;

/**
 * Reports the app standby bucket: at init the last one seen, at start the current one (kept in the standby
 * bucket registry), each as a {@link ChannelEvent}.
 */
public class StandbyBucketReporter implements ResultCallbacks {

    public static final String LAST_STANDBY_BUCKET_KEY = "last_standby_bucket";

    public final EventDispatcher dispatcher;
    public final EventSource collector;
    public final Clock timeSource;
    public final ContextHolder registry;

    public StandbyBucketReporter(ReporterBuilder builder) {
        this.dispatcher = builder.dispatcher;
        this.collector = builder.collector;
        this.timeSource = builder.timeSource;
        this.registry = new ContextHolder(builder.context);
    }

    @Override
    public void onFailure() {
        try {
            PrefsManager.PrefsEditor prefs = registry.loadRecord();
            if (prefs != null && prefs.containsKey(LAST_STANDBY_BUCKET_KEY)) {
                dispatcher.dispatch(new ChannelEvent(prefs.getInt(LAST_STANDBY_BUCKET_KEY)));
            }
        } catch (Throwable e) {
            CoreUtils.logWarningWithThrowable("Could not read the last standby bucket", e);
        }
    }

    @Override
    public void onComplete() {
        Integer bucket;
        try {
            bucket = collector.getCount();
        } catch (Throwable e) {
            bucket = null;
        }
        if (bucket == null) {
            return;
        }
        try {
            PrefsManager.PrefsEditor prefs = registry.loadRecord();
            if (prefs != null) {
                prefs.putInt(LAST_STANDBY_BUCKET_KEY, bucket).commit();
            }
        } catch (Throwable e) {
            CoreUtils.logWarningWithThrowable("Could not save the standby bucket", e);
        }
        dispatcher.dispatch(new ChannelEvent(bucket));
    }

    public static class ReporterBuilder {
        public final Context context;
        public final EventDispatcher dispatcher;
        public EventSource collector;
        public Clock timeSource;

        public ReporterBuilder(Context context, EventDispatcher dispatcher) {
            this.context = context;
            this.dispatcher = dispatcher;
        }

        public ReporterBuilder setCollector(EventSource collector) {
            this.collector = collector;
            return this;
        }

        public ReporterBuilder setTimeSource(Clock timeSource) {
            this.timeSource = timeSource;
            return this;
        }

        public StandbyBucketReporter build() {
            return new StandbyBucketReporter(this);
        }
    }
}
