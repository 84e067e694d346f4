/*
 * Coordinates sending, storing and uploading events. collect sends one event right away on the
 * client's event worker, scheduleCollect stores one through a task chain on the Reporter,
 * startUpload begins an upload chain, and processQueue with processBatch works through a queue of
 * batches one at a time. Results land in a CountingResult builder that dispatchCounts hands to the
 * executor. The uploading and failed flags are shared across these steps: uploading keeps a second
 * upload from starting until reset, and failed decides whether a failure also queues a pruning
 * step. Storage notifications reach trigger only after start has run.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class CollectionManager {

    public static final String tag;
    public final Reporter scheduler;
    public final EventsApiClient session;
    public final Session storage;
    public final EventDispatcher executor;
    public final StorageConfig settings;
    /**
     * Set when any startUpload call since the last reset asked for a failed upload; handleFailure
     * reads it to add a pruning step.
     */
    public boolean failed;
    /**
     * True from the moment startUpload begins a chain until reset, so overlapping calls only
     * update failed.
     */
    public boolean uploading;
    /**
     * Given to storage in start; each notification schedules startUpload(this, false) on the
     * executor instead of calling it directly.
     */
    public Callback8 trigger;

    static {
        CoreUtils.buildTag(CollectionManager.class);
        tag = "w7";
    }

    public CollectionManager(Builder builder) {
        CoreUtils.setApplicationContext(builder.context);
        this.session = builder.session;
        this.scheduler = builder.scheduler;
        this.storage = builder.storage;
        this.settings = builder.settings;
        this.executor = builder.executor;

        this.uploading = false;
        this.failed = false;

        this.trigger = new Callback8() {
            @Override
            public void onComplete() {
                executor.schedule(tag,
                                  LogCategories.eventsCategory,
                                  new Runnable() {
                                      @Override
                                      public void run() {
                                          CollectionManager.startUpload(CollectionManager.this, false);
                                      }
                                  });
            }
        };
    }

    /**
     * Null settings count as enabled; otherwise collectLocation decides whether scheduleCollect
     * stores non-critical events.
     */
    public final boolean isCollectionEnabled() {
        if (null != this.settings) {
            return this.settings.collectLocation;
        }

        return true;
    }

    /**
     * Sends one event at once: a StepListener wrapping the caller's flags.key listener counts
     * success or failure into a fresh builder and dispatches it.
     */
    public void collect(final SyncEvent event, final KeyedFlags flags) {
        final CountingResult.CountingResultBuilder countsBuilder = new CountingResult.CountingResultBuilder();

        ResultListener4 resultListener = flags.key;
        final ResultListener2 listener = new StepListener(this,
                                                                           countsBuilder,
                                                                           event,
                                                                           resultListener,
                                                                           flags);
        final SingleItemRequest request = new SingleItemRequest(event, listener);
        final EventsApiClient client = this.session;
        final boolean critical = flags.flagA;
        // non-critical requests are only posted while the client is active
        if (client.isEnabled() || critical) {
            final LooperHandler worker = client.eventWorker;
            final RealtimeTask task = new RealtimeTask(client, request);
            // If the worker has not started, nothing is posted and no listener is called from
            // here.
            if (worker.started) {
                worker.handler.post(task);
            }
        }
    }

    /**
     * Null settings count as enabled; otherwise collectDebug decides.
     */
    public final boolean isSecondaryEnabled() {
        if (null != this.settings) {
            return this.settings.collectDebug;
        }

        return true;
    }

    public void scheduleCollect(final SyncEvent event, final KeyedFlags flags) {
        // Stored only when collection is enabled or flagA marks the event critical; for example
        // collectLocation false with flagA false returns here.
        if (!this.isCollectionEnabled() && !flags.flagA) {
            return;
        }

        final Reporter.ReportSink callback = new TaskCallback(this);

        final Reporter reporter = this.scheduler;
        final TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        // The store step runs first and ErrorCallbackBinder is the final step; both report to the
        // same TaskCallback.
        final TaskRunner.Builder task = builder.addStep(new EventStoreTask(reporter, event, callback))
                                                   .setFinalStep(new ErrorCallbackBinder(reporter, callback));
        // Uncaught exceptions from the steps go to the reporter's handler; executor and handler
        // are set before build.
        task.uncaughtHandler = reporter.exceptionHandler;
        task.build();
    }

    /**
     * Runs one DeleteEventsTask2 step over the given strings with no final step, so no callback
     * hears the outcome.
     */
    public void sendBatch(final List<String> batch) {
        final Reporter reporter = this.scheduler;
        final TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        final TaskRunner.Builder task = builder.addStep(new DeleteEventsTask2(reporter, batch));
        task.uncaughtHandler = reporter.exceptionHandler;
        task.build();
    }

    public void start() {
        // The listener is set before subscribing so trigger is already in place for any
        // notification the subscription produces.
        this.storage.listener = this.trigger;
        this.storage.subscribe();
    }

    public void stop() {
        this.storage.fetchSettings(false);
    }

    public static void startUpload(final CollectionManager manager, boolean isFailed) {
        // failed is sticky until reset: a call with true followed by one with false leaves it
        // true.
        manager.failed = manager.failed || isFailed;

        // Only the first call after a reset starts the chain; later calls return after updating
        // failed.
        if (!manager.uploading) {
            manager.uploading = true;

            // Each upload starts with a fresh counts builder held by the UploadHandler.
            final CountingResult.CountingResultBuilder countsBuilder = new CountingResult.CountingResultBuilder();

            final UploadHandler callback =
                    new UploadHandler(manager,
                                                       countsBuilder);
            final Reporter reporter = manager.scheduler;
            final TaskRunner.Builder builder = new TaskRunner.Builder();
            builder.executor = ApiTypes.GLOBAL;
            // EventSizeQuery runs first, with CallbackFailureHandler as the final step; both
            // report to the UploadHandler.
            final TaskRunner.Builder task = builder.addStep(new EventSizeQuery(reporter, callback))
                                                       .setFinalStep(new CallbackFailureHandler(reporter, callback));
            task.uncaughtHandler = reporter.exceptionHandler;
            task.build();
        }
    }

    /**
     * Clears both flags so the next startUpload can begin a new chain.
     */
    public final void reset() {
        this.uploading = false;
        this.failed = false;
    }

    /**
     * Takes the head of a queue whose elements are batches for processBatch; SensorsTask receives
     * the rest of the queue and the same counts builder as the continuation for this batch.
     */
    public static void processQueue(final CollectionManager manager,
                                    final LinkedList queue,
                                    final CountingResult.CountingResultBuilder countsBuilder) {
        // An empty queue ends the upload: settings are refreshed, the flags cleared and the
        // accumulated counts dispatched.
        if (queue.isEmpty()) {
            manager.storage.refreshSettings();
            manager.reset();
            manager.dispatchCounts(countsBuilder);

            return;
        }

        try {
            // The empty check above keeps pop from throwing on an empty list.
            List batch = (List) queue.pop();

            ResultListener2 callback = new SensorsTask(manager, batch,
                                                                        queue, countsBuilder);

            manager.processBatch(batch, countsBuilder, callback);
        } catch (Throwable t) {
            SdkException error = new SdkException(t);
            manager.handleFailure(error, countsBuilder);
        }
    }

    /**
     * Loads one batch through EventLoader, which hands the loaded events to BatchCallback;
     * CallbackErrorHandler is the final step reporting to the same callback.
     */
    public final void processBatch(final List<String> batch,
                                   final CountingResult.CountingResultBuilder countsBuilder,
                                   final ResultListener2 callback) {
        final BatchCallback batchCallback =
                new BatchCallback(this,
                                                   callback,
                                                   countsBuilder);

        final Reporter reporter = this.scheduler;
        final TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        final TaskRunner.Builder task = builder.addStep(new EventLoader(reporter, batch, batchCallback))
                                                   .setFinalStep(new CallbackErrorHandler(reporter, batchCallback));
        task.uncaughtHandler = reporter.exceptionHandler;
        task.build();
    }

    public final void handleFailure(final SdkException error,
                                    final CountingResult.CountingResultBuilder countsBuilder) {
        // failed is read before reset clears it below, so a failure while failed is set also
        // queues an EventPruner step.
        if (this.failed) {
            final Reporter reporter = this.scheduler;
            final TaskRunner.Builder builder = new TaskRunner.Builder();
            builder.executor = ApiTypes.GLOBAL;
            final TaskRunner.Builder task = builder.addStep(new EventPruner(reporter));
            task.uncaughtHandler = reporter.exceptionHandler;
            task.build();
        }

        final Session syncManager = this.storage;
        // A RetryTask carrying the error is scheduled on the storage's own scheduler under its key
        // and tag.
        syncManager.scheduler.schedule(syncManager.key,
                                        syncManager.tag,
                                        new RetryTask(syncManager, error));
        // Flags are cleared before the counts go out, so startUpload can begin again at once.
        this.reset();
        countsBuilder.error = error;
        this.dispatchCounts(countsBuilder);
    }

    public final void dispatchCounts(final CountingResult.CountingResultBuilder countsBuilder) {
        final CountingResult result = new CountingResult(countsBuilder);

        // Nothing is dispatched when both count maps are empty, even if an error is set.
        if (result.typeCounts.isEmpty() && result.counts.isEmpty()) {
            return;
        }

        this.executor.dispatch(result);
    }

    /**
     * The sink of a store task ({@link EventStoreTask}, {@link ErrorCallbackBinder}): a failed store or a full
     * database starts an upload.
     */
    public static class TaskCallback implements Reporter.ReportSink {
        public final CollectionManager outer;

        public TaskCallback(CollectionManager outer) {
            this.outer = outer;
        }
    }

    /**
     * Collects the six dependencies; build passes each through ApiLevels.checkNotNull before
     * constructing the manager.
     */
    public static class Builder {
        public Context context;
        public EventsApiClient session;
        public Reporter scheduler;
        public Session storage;
        public StorageConfig settings;
        public EventDispatcher executor;

        public CollectionManager build() {
            ApiLevels.checkNotNull(this.context);
            ApiLevels.checkNotNull(this.session);
            ApiLevels.checkNotNull(this.scheduler);
            ApiLevels.checkNotNull(this.storage);
            ApiLevels.checkNotNull(this.settings);
            ApiLevels.checkNotNull(this.executor);
            return new CollectionManager(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSession(EventsApiClient session) {
            this.session = session;
            return this;
        }

        public Builder setScheduler(Reporter scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public Builder setStorage(Session storage) {
            this.storage = storage;
            return this;
        }

        public Builder setSettings(StorageConfig settings) {
            this.settings = settings;
            return this;
        }

        public Builder setExecutor(EventDispatcher executor) {
            this.executor = executor;
            return this;
        }
    }
}
