/*
 * Reports process-exit records read from a SystemInfoProvider, at most once each, through an
 * EventDispatcher. The builder collects the context, the provider, the dispatcher and a
 * KeyValueStore of feature flags, and the constructor installs the context in CoreUtils. When
 * onDone runs and ApiLevels.isSupported holds, a task is scheduled on the dispatcher. That task
 * keeps records newer than the stored "exit_ts" watermark whose transitionType is one of six codes
 * enabled in settings. It then raises the watermark to the newest timestamp seen and dispatches
 * the kept records.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ExitEventReporter implements TaskCallback {

    public final EventDispatcher eventSink;
    public final SystemInfoProvider eventStore;
    public final KeyValueStore settings;
    /**
     * Set in the static block after buildTag and passed as the first argument to schedule.
     */
    public static final String tag;

    static {
        CoreUtils.buildTag(ExitEventReporter.class);
        tag = "";
    }

    public static ExitEventReporterBuilder builder() {
        return new ExitEventReporterBuilder();
    }

    /**
     * Builder fields are read as they stand; a setter that was never called leaves null, and
     * nothing is checked until onDone uses the field.
     */
    public ExitEventReporter(ExitEventReporterBuilder builder) {
        // Side effect: replaces the shared CoreUtils application context, which the scheduled task
        // reads later.
        CoreUtils.setApplicationContext(ExitEventReporterBuilder.getContext(builder));
        this.eventStore = ExitEventReporterBuilder.getEventStore(builder);
        this.eventSink = ExitEventReporterBuilder.getEventSink(builder);
        this.settings = ExitEventReporterBuilder.getSettings(builder);
    }

    /**
     * Mutable builder whose setters return this for chaining; the constructor reads its fields
     * through the static getters.
     */
    public static class ExitEventReporterBuilder {

        public SystemInfoProvider eventStore;
        public EventDispatcher eventSink;
        public Context context;
        public KeyValueStore settings;

        public ExitEventReporterBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ExitEventReporterBuilder setEventStore(SystemInfoProvider eventStore) {
            this.eventStore = eventStore;
            return this;
        }

        public ExitEventReporterBuilder setEventSink(EventDispatcher eventSink) {
            this.eventSink = eventSink;
            return this;
        }

        public ExitEventReporterBuilder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public ExitEventReporter build() {
            return new ExitEventReporter(this);
        }

        public static EventDispatcher getEventSink(ExitEventReporterBuilder b) {
            return b.eventSink;
        }

        public static SystemInfoProvider getEventStore(ExitEventReporterBuilder b) {
            return b.eventStore;
        }

        public static Context getContext(ExitEventReporterBuilder b) {
            return b.context;
        }

        public static KeyValueStore getSettings(ExitEventReporterBuilder b) {
            return b.settings;
        }
    }

    @Override
    public void onDone() {
        // When unsupported, onDone returns without scheduling anything, and the watermark stays as
        // it was.
        if (ApiLevels.isSupported()) {
            this.eventSink.schedule(tag, LogCategories.category, new Runnable() {
                @Override
                public void run() {
                    // A null list skips both the filtering and the watermark update, so nothing is
                    // dispatched.
                    final List<GeofenceEvent> events = eventStore.getRunningProcesses();
                    final ArrayList<GeofenceEvent> validExits = new ArrayList<>();

                    if (events != null) {
                        final Context context = CoreUtils.appContext;
                        PrefsManager.PrefsEditor prefs;
                        // Opening the preferences is retried once on failure
                        try {
                            prefs = PrefsManager.getInstance(context).openPrefs("com.alvotia.core.error.CrashReporterImpl");
                        } catch (IllegalArgumentException e) {
                            // If the second attempt also throws IllegalArgumentException, it
                            // propagates out of run.
                            prefs = PrefsManager.getInstance(context).openPrefs("com.alvotia.core.error.CrashReporterImpl");
                        }
                        // Timestamp of the newest record seen on an earlier run; 0 when never
                        // stored, so on a first run every record with a positive timestamp counts
                        // as new.
                        final long lastExitTs = prefs.getLong("exit_ts", 0L);
                        long newTs = lastExitTs;

                        for (final GeofenceEvent event : events) {
                            // Strictly greater: a record stamped exactly at the watermark was
                            // already handled and is skipped.
                            if (event.timeoutMillis > lastExitTs) {
                                final int transition = event.transitionType;

                                // Codes outside these six are never reported, but they still
                                // advance the watermark below.
                                if (transition == 6
                                        || transition == 4
                                        || transition == 5
                                        || transition == 9
                                        || transition == 7
                                        || transition == 3) {
                                    // Codes 9 and 3 default to off when settings has no value;
                                    // codes 6, 4, 5 and 7 default to on.
                                    boolean acceptEvent = false;

                                    // Each exit type is reported only if enabled in the settings
                                    switch (transition) {
                                        case 6:
                                            acceptEvent = settings.getBoolean(FeatureFlags.exitType6Enabled, true);
                                            break;
                                        case 4:
                                            acceptEvent = settings.getBoolean(FeatureFlags.exitType4Enabled, true);
                                            break;
                                        case 5:
                                            acceptEvent = settings.getBoolean(FeatureFlags.exitType5Enabled, true);
                                            break;
                                        case 9:
                                            acceptEvent = settings.getBoolean(FeatureFlags.exitType9Enabled, false);
                                            break;
                                        case 3:
                                            acceptEvent = settings.getBoolean(FeatureFlags.exitType3Enabled, false);
                                            break;
                                        case 7:
                                            acceptEvent = settings.getBoolean(FeatureFlags.exitType7Enabled, true);
                                            break;
                                    }

                                    if (acceptEvent) {
                                        validExits.add(event);
                                    }
                                }
                            }

                            // Runs for every record, reported or not, so newTs ends as the largest
                            // timestamp seen, or the old watermark if all are older. Example:
                            // watermark 100 and records at 90, 150 and 120 give 150, with only 150
                            // and 120 as candidates.
                            if (event.timeoutMillis >= newTs) {
                                newTs = event.timeoutMillis;
                            }
                        }

                        // The preferences are reopened under the same name, with the same single
                        // retry, before writing.
                        final Context updateContext = CoreUtils.appContext;
                        PrefsManager.PrefsEditor updatePrefs;
                        try {
                            updatePrefs = PrefsManager.getInstance(updateContext).openPrefs("com.alvotia.core.error.CrashReporterImpl");
                        } catch (IllegalArgumentException e) {
                            updatePrefs = PrefsManager.getInstance(updateContext).openPrefs("com.alvotia.core.error.CrashReporterImpl");
                        }
                        // The watermark is saved before any record is dispatched, so an exception
                        // from dispatch does not make these records count as new on the next run.
                        updatePrefs.putLong("exit_ts", newTs).commit();
                    }

                    // Outside the null check; with a null list validExits is empty and this loop
                    // does nothing.
                    for (final GeofenceEvent event : validExits) {
                        eventSink.dispatch(event);
                    }
                }
            });
        }
    }
}
