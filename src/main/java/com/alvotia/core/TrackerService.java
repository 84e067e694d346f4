/*
 * Lifecycle hook that ties a Session to a Collector2 scheduler through an EventDispatcher. onStart
 * schedules a settings fetch. onStop sets the notifier as the session's listener and an Adapter as
 * the scheduler's handler, then subscribes the session. When the session reports completion, the
 * notifier schedules a task that reads the scheduler-enabled setting. That task then requests
 * storage with the collector's interval and a ResponseHandler.
 */
package com.alvotia.core;

public class TrackerService implements Lifecycle {

    /**
     * Empty tag passed with every schedule call this class makes.
     */
    public static final String EMPTY_TAG = "";
    public final EventDispatcher executor;
    public final RemoteConfigManager tracker;
    public final Collector2 scheduler;
    public final Session worker;
    public Tracker listener;
    public Callback8 notifier;

    static {
        CoreUtils.buildTag(Lifecycle.class);
    }

    public TrackerService(TrackerServiceBuilder builder) {
        this.executor = TrackerServiceBuilder.getExecutor(builder);
        this.tracker = TrackerServiceBuilder.getTracker(builder);
        this.scheduler = TrackerServiceBuilder.getScheduler(builder);
        this.worker = TrackerServiceBuilder.getWorker(builder);
        // The listener and notifier are created with each service but only take effect once onStop
        // assigns them.
        this.listener = new Adapter(this);
        this.notifier = new Callback8() {
            @Override
            public void onComplete() {
                // The completion work is handed to the executor rather than run on the thread that
                // reports completion.
                TrackerService.this.executor.schedule(EMPTY_TAG, LogCategories.DEFAULT,
                        new Runnable() {
                            @Override
                            public void run() {
                                Collector2 collector = TrackerService.this.scheduler;
                                // A missing setting reads as true, so requests are enabled by
                                // default. The same flag goes to both the request and its
                                // ResponseHandler.
                                boolean enabled = collector.sender.getBoolean(SettingKeys.SCHEDULER_ENABLED, true);
                                collector.storage.request(collector.intervalMs, enabled,
                                        new ResponseHandler(collector, enabled));
                            }
                        });
            }
        };
    }

    @Override
    public void onStart() {
        this.executor.schedule(EMPTY_TAG, LogCategories.DEFAULT,
                new Runnable() {
                    @Override
                    public void run() {
                        // The fetch is scheduled through the executor instead of running inside
                        // onStart.
                        TrackerService.this.worker.fetchSettings(true);
                    }
                });
    }

    @Override
    public void onStop() {
        // The notifier and handler are installed before subscribe, so completions reported after
        // subscribing reach them.
        this.worker.listener = notifier;
        this.scheduler.handler = this.listener;
        this.worker.subscribe();
    }

    /**
     * The handler of the configuration requests ({@link ResponseHandler}): hands their outcome to this service.
     */
    public static class Adapter implements Tracker {
        public final TrackerService outer;

        public Adapter(TrackerService outer) {
            this.outer = outer;
        }
    }

    /**
     * Collects the four parts for TrackerService. Any part left unset reaches the service as null.
     * Executor and worker are dereferenced in onStart and onStop; the scheduler is dereferenced in
     * the completion task.
     */
    public static class TrackerServiceBuilder {

        public EventDispatcher executor;
        public RemoteConfigManager trackerField;
        public Collector2 scheduler;
        public Session worker;

        /**
         * These static readers are what the TrackerService constructor uses to copy the builder's
         * fields.
         */
        public static Collector2 getScheduler(TrackerServiceBuilder builder) {
            return builder.scheduler;
        }

        public static RemoteConfigManager getTracker(TrackerServiceBuilder builder) {
            return builder.trackerField;
        }

        public static EventDispatcher getExecutor(TrackerServiceBuilder builder) {
            return builder.executor;
        }

        public static Session getWorker(TrackerServiceBuilder builder) {
            return builder.worker;
        }

        public TrackerServiceBuilder() {
        }

        public TrackerServiceBuilder setExecutor(EventDispatcher executor) {
            this.executor = executor;
            return this;
        }

        public TrackerServiceBuilder setScheduler(Collector2 scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        /**
         * The value is stored in trackerField, which getTracker returns.
         */
        public TrackerServiceBuilder setTracker(RemoteConfigManager tracker) {
            this.trackerField = tracker;
            return this;
        }

        public TrackerServiceBuilder setWorker(Session worker) {
            this.worker = worker;
            return this;
        }

        public TrackerService build() {
            return new TrackerService(this);
        }
    }
}
