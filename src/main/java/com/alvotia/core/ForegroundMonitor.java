/*
 * Logs a "foreground" event when the reported app state is FOREGROUND and the flag in prefs allows
 * it. The constructor only prepares a subscription whose handler forwards each StringWrapper value
 * to onAppStateChanged. onComplete registers that subscription with the dispatcher and then checks
 * the current state once, so a launch already in the foreground is logged and later changes come
 * through the dispatcher. No state change is seen before onComplete runs.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class ForegroundMonitor implements Callback3 {

    /**
     * Default timeout of 30 minutes (1,800,000 ms), used when prefs holds no override.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(30L);

    public final EventDispatcher dispatcher;
    public final EventLogger2 eventLogger;
    public final CrashReporter2 stateProvider;
    public final KeyValueStore prefs;
    public EventRegistration<StringWrapper> subscription;

    public ForegroundMonitor(Builder builder) {
        dispatcher = Builder.getDispatcher(builder);
        eventLogger = Builder.getEventLogger(builder);
        stateProvider = Builder.getStateProvider(builder);
        prefs = Builder.getPrefs(builder);
        subscription = new EventRegistration<>(
                LocationCategories.location,
                "",
                new EventHandler() {
                    @Override public void handle(Event event) {
                        StringWrapper stringWrapper = (StringWrapper) event;
                        onAppStateChanged(stringWrapper.value);
                    }
                });
    }

    @Override public void onComplete() {
        dispatcher.subscribe(StringWrapper.class, subscription);
        // The current state is checked right after subscribing, so a foreground start is logged
        // without waiting for a change.
        onAppStateChanged(stateProvider.getName());
    }

    public void onAppStateChanged(String newState) {
        boolean foregroundMonitorEnabled = prefs.getBoolean(
                ConfigKeys.foregroundEventEnabledKey,
                true
        );

        // An exact, case-sensitive match; null or any other state logs nothing.
        boolean isForeground = "FOREGROUND".equals(newState);
        // The timeout is read on every call, even when nothing is logged.
        long timeout = prefs.getLong(ConfigKeys.foregroundEventTimeoutKey, timeoutMillis);
        if (foregroundMonitorEnabled && isForeground) {
            eventLogger.logEvent("foreground", null, timeout);
        }
    }

    public static class Builder {
        public EventDispatcher dispatcher;
        public EventLogger2 eventLogger;
        public CrashReporter2 stateProvider;
        public KeyValueStore prefs;

        public static CrashReporter2 getStateProvider(Builder builder) {
            return builder.stateProvider;
        }

        public static EventLogger2 getEventLogger(Builder builder) {
            return builder.eventLogger;
        }

        public static EventDispatcher getDispatcher(Builder builder) {
            return builder.dispatcher;
        }

        public static KeyValueStore getPrefs(Builder builder) {
            return builder.prefs;
        }

        public Builder setDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setEventLogger(EventLogger2 eventLogger) {
            this.eventLogger = eventLogger;
            return this;
        }

        public Builder setStateProvider(CrashReporter2 stateProvider) {
            this.stateProvider = stateProvider;
            return this;
        }

        public Builder setPrefs(KeyValueStore prefs) {
            this.prefs = prefs;
            return this;
        }

        /**
         * build passes the fields on without checking them for null.
         */
        public ForegroundMonitor build() {
            return new ForegroundMonitor(this);
        }
    }
}
