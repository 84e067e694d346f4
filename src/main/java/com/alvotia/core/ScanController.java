package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class ScanController implements Action2 {

    public final static String className;

    static {
        CoreUtils.buildTag(ScanController.class);
        className = ScanController.class.getName();
    }

    public final EventDispatcher registry;
    public EventRegistration<StringKey> listener;

    @SuppressWarnings("unused")
    public final LocationPermissionRegistryProvider logger;
    public final LocationPolicy taskRunner;

    @SuppressWarnings("unused")
    public final AnalyticsSink storage;

    public ScanController(Builder builder){
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.registry = Builder.getRegistry(builder);
        this.taskRunner = Builder.getTaskRunner(builder);
        this.storage = Builder.getStorage(builder);
        this.logger = Builder.getLogger(builder);
        this.listener = new EventRegistration<>(LocationCategories.location, className, new EventHandler() {
            @Override
            public void handle(Event event) {
                StringKey scanResult = (StringKey) event;
                // Defers the work by 500 ms on this controller's scheduler
                ScanController.this.registry.getChannel(className).postDelayed(new DelayedScanTask(ScanController.this), 500L, TimeUnit.MILLISECONDS);
            }
        });
    }

    @Override
    public void run() {
        registry.subscribe(StringKey.class, listener);
    }

    @SuppressWarnings({"UnusedDeclaration", "UnnecessaryLocalVariable"})
    public static class Builder {

        public Context context;
        public EventDispatcher registry;
        public LocationPermissionRegistryProvider logger;
        public LocationPolicy taskRunner;
        public AnalyticsSink storage;

        public static EventDispatcher getRegistry(Builder builder) {
            return builder.registry;
        }

        public static LocationPolicy getTaskRunner(Builder builder) {
            return builder.taskRunner;
        }

        public static AnalyticsSink getStorage(Builder builder) {
            return builder.storage;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static LocationPermissionRegistryProvider getLogger(Builder builder) {
            return builder.logger;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withRegistry(EventDispatcher registry) {
            this.registry = registry;
            return this;
        }

        public Builder withTaskRunner(LocationPolicy taskRunner) {
            this.taskRunner = taskRunner;
            return this;
        }

        public Builder withStorage(AnalyticsSink storage) {
            this.storage = storage;
            return this;
        }

        public Builder withLogger(LocationPermissionRegistryProvider logger) {
            this.logger = logger;
            return this;
        }

        public ScanController build() {
            return new ScanController(this);
        }
    }
}
