/*
 * Runs when a referrer lookup completes and reads the StateSnapshot held by the
 * ComponentRegistry2. If the snapshot's name is one of four install-reason strings, the whole
 * snapshot is dispatched through the EventDispatcher. If the name is "error", the snapshot's error
 * is logged under LogCategories.ERROR. Any other name, including null, is ignored.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class ReferrerHandler implements Callback6 {

    public static final String TAG = CoreUtils.buildTag(ReferrerHandler.class);
    /**
     * Exact, case-sensitive matches; the order of the strings has no effect.
     */
    public static final List<String> REINSTALL_REASONS = Arrays.asList(
            "backup",
            "fresh_install",
            "upgrade",
            "changed_first_install_time"
    );
    public final EventLogger eventLogger;
    public final EventDispatcher scheduler;
    public final ComponentRegistry2 referrerSource;

    /**
     * Builder values are used as-is, and the context becomes the application context during
     * construction, before any completion arrives.
     */
    public ReferrerHandler(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.eventLogger = Builder.getEventLogger(builder);
        this.scheduler = Builder.getScheduler(builder);
        this.referrerSource = Builder.getReferrerSource(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onComplete() {
        // The snapshot is read at completion time, not at construction, so referrerSource and its
        // config must be non-null by then.
        StateSnapshot config = this.referrerSource.config;
        String infoSource = config.name;
        if (REINSTALL_REASONS.contains(infoSource)) {
            this.scheduler.dispatch(config);
        } else if ("error".equals(infoSource)) {
            this.eventLogger.log(
                    TAG,
                    config.error,
                    LogCategories.ERROR,
                    false
            );
        }
    }

    /**
     * Fluent setters for the four collaborators; build() creates the handler without validating
     * that any were set.
     */
    public static class Builder {

        public Context context;
        public EventLogger eventLogger;
        public EventDispatcher scheduler;
        public ComponentRegistry2 referrerSource;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setEventLogger(EventLogger eventLogger) {
            this.eventLogger = eventLogger;
            return this;
        }

        public Builder setScheduler(EventDispatcher scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public Builder setReferrerSource(ComponentRegistry2 referrerSource) {
            this.referrerSource = referrerSource;
            return this;
        }

        public ReferrerHandler build() {
            return new ReferrerHandler(this);
        }

        public static EventDispatcher getScheduler(final Builder builder2) {
            return builder2.scheduler;
        }

        public static EventLogger getEventLogger(final Builder builder2) {
            return builder2.eventLogger;
        }

        public static Context getContext(final Builder builder2) {
            return builder2.context;
        }

        public static ComponentRegistry2 getReferrerSource(final Builder builder2) {
            return builder2.referrerSource;
        }
    }
}
