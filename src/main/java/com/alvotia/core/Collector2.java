/*
 * Holds the collaborators for one collector, put together through a fluent builder. Callers chain
 * setters on Builder, and build() copies each builder field into the matching field of a new
 * Collector2. Construction also stores the builder's context as the application context in
 * CoreUtils, so build() has that side effect. The handler field is never set by the builder and
 * stays null until it is assigned directly.
 */
package com.alvotia.core;

import android.content.Context;

public class Collector2 {
    public static final String TAG = CoreUtils.buildTag(Collector2.class);

    public final KeyValueStore sender;

    public final RequestFactory2 storage;

    public final EventLogger config;

    /**
     * Copied from the builder, and 0 if setIntervalMs was never called, since builder fields have
     * no defaults.
     */
    public long intervalMs;

    public Tracker handler;

    public Collector2(Builder builder) {
        // Runs before the other fields are copied, and a null context from the builder is handed
        // on unchanged.
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        storage = Builder.getStorage(builder);
        config = Builder.getConfig(builder);
        intervalMs = Builder.getIntervalMs(builder);
        sender = Builder.getSender(builder);

    }

    public static class Builder {
        public Context context;

        public EventLogger config;

        public long intervalMs;

        public KeyValueStore sender;

        public RequestFactory2 storage;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStorage(RequestFactory2 collectedDataInfo) {
            this.storage = collectedDataInfo;
            return this;
        }

        public static EventLogger getConfig(Builder builder) {
            return builder.config;
        }

        public static RequestFactory2 getStorage(Builder builder) {
            return builder.storage;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static long getIntervalMs(Builder builder) {
            return builder.intervalMs;
        }

        public static KeyValueStore getSender(Builder builder) {
            return builder.sender;
        }

        public Builder setConfig(EventLogger config) {
            this.config = config;
            return this;
        }

        public Builder setIntervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        public Builder setSender(KeyValueStore sender) {
            this.sender = sender;
            return this;
        }

        /**
         * Each call makes a new Collector2 from the current builder values, so one builder can
         * produce several collectors.
         */
        public Collector2 build() {
            return new Collector2(this);
        }
    }
}
