package com.alvotia.core;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class CollectionManager {

    public static final String tag;
    public final Reporter scheduler;
    public final EventsApiClient session;
    public final SettingsSyncManager storage;
    public final EventDispatcher executor;
    public final StorageConfig settings;
    public boolean failed;
    public boolean uploading;
    public SyncListener trigger;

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

        this.trigger = new SyncListener() {
            @Override
            public void onComplete() {
                executor.schedule(tag,
                                  SdkFeature.COLLECTION,
                                  new Runnable() {
                                      @Override
                                      public void run() {
                                          CollectionManager.startUpload(CollectionManager.this, false);
                                      }
                                  });
            }
        };
    }

    public final boolean isCollectionEnabled() {
        if (null != this.settings) {
            return this.settings.enabled;
        }

        return true;
    }

    public void collect(final SyncEvent event, final KeyedFlags flags) {
        final CountingResult.CountingResultBuilder countsBuilder = new CountingResult.CountingResultBuilder();

        RequestCallback resultListener = flags.stepListener;
        final CompletionListener listener = new StepListener(this,
                                                                           countsBuilder,
                                                                           event,
                                                                           resultListener,
                                                                           flags);
        final SingleItemRequest request = new SingleItemRequest(event, listener);
        final EventsApiClient client = this.session;
        final boolean critical = flags.isCritical;
        // non-critical requests are only posted while the client is active
        if (client.isActive() || critical) {
            final RequestWorker worker = client.worker;
            final SingleItemPostTask task = new SingleItemPostTask(client, request);
            if (worker.running) {
                worker.handler.post(task);
            }
        }
    }

    public final boolean isSecondaryEnabled() {
        if (null != this.settings) {
            return this.settings.secondaryEnabled;
        }

        return true;
    }

    public void scheduleCollect(final SyncEvent event, final KeyedFlags flags) {
        if (!this.isCollectionEnabled() && !flags.isCritical) {
            return;
        }

        final Reporter.ReportSink callback = new Reporter.ReportSink() {
            // noop
        };

        final Reporter reporter = this.scheduler;
        final BackgroundTask.Builder builder = new BackgroundTask.Builder();
        builder.mode = ExecutionMode.BACKGROUND;
        final BackgroundTask.Builder task = builder.addStep(new EnqueueEventStep(reporter, event, callback))
                                                   .addStep(new EnqueueEventFailureStep(reporter, callback));
        task.executor = reporter.executor;
        task.start();
    }

    public void sendBatch(final List<String> batch) {
        final Reporter reporter = this.scheduler;
        final BackgroundTask.Builder builder = new BackgroundTask.Builder();
        builder.mode = ExecutionMode.BACKGROUND;
        final BackgroundTask.Builder task = builder.addStep(new DeleteBatchStep(reporter, batch));
        task.executor = reporter.executor;
        task.start();
    }

    public void start() {
        this.storage.listener = this.trigger;
        this.storage.subscribe();
    }

    public void stop() {
        this.storage.setEnabled(false);
    }

    public static void startUpload(final CollectionManager manager, boolean isFailed) {
        manager.failed = manager.failed || isFailed;

        if (!manager.uploading) {
            manager.uploading = true;

            final CountingResult.CountingResultBuilder countsBuilder = new CountingResult.CountingResultBuilder();

            final UploadHandler callback =
                    new UploadHandler(manager,
                                                       countsBuilder);
            final Reporter reporter = manager.scheduler;
            final BackgroundTask.Builder builder = new BackgroundTask.Builder();
            builder.mode = ExecutionMode.BACKGROUND;
            final BackgroundTask.Builder task = builder.addStep(new PendingCountStep(reporter, callback))
                                                       .addStep(new PendingCountFailureStep(reporter, callback));
            task.executor = reporter.executor;
            task.start();
        }
    }

    public final void reset() {
        this.uploading = false;
        this.failed = false;
    }

    public static void processQueue(final CollectionManager manager,
                                    final LinkedList queue,
                                    final CountingResult.CountingResultBuilder countsBuilder) {
        if (queue.isEmpty()) {
            manager.storage.refreshSettings();
            manager.reset();
            manager.dispatchCounts(countsBuilder);

            return;
        }

        try {
            List batch = (List) queue.pop();

            CompletionListener callback = new SensorsTask(manager, batch,
                                                                        queue, countsBuilder);

            manager.processBatch(batch, countsBuilder, callback);
        } catch (Throwable t) {
            SdkException error = new SdkException(t);
            manager.handleFailure(error, countsBuilder);
        }
    }

    public final void processBatch(final List<String> batch,
                                   final CountingResult.CountingResultBuilder countsBuilder,
                                   final CompletionListener callback) {
        final BatchCallback batchCallback =
                new BatchCallback(this,
                                                   callback,
                                                   countsBuilder);

        final Reporter reporter = this.scheduler;
        final BackgroundTask.Builder builder = new BackgroundTask.Builder();
        builder.mode = ExecutionMode.BACKGROUND;
        final BackgroundTask.Builder task = builder.addStep(new FetchBatchStep(reporter, batch, batchCallback))
                                                   .addStep(new FetchBatchFailureStep(reporter, batchCallback));
        task.executor = reporter.executor;
        task.start();
    }

    public final void handleFailure(final SdkException error,
                                    final CountingResult.CountingResultBuilder countsBuilder) {
        if (this.failed) {
            final Reporter reporter = this.scheduler;
            final BackgroundTask.Builder builder = new BackgroundTask.Builder();
            builder.mode = ExecutionMode.BACKGROUND;
            final BackgroundTask.Builder task = builder.addStep(new PurgeEventsStep(reporter));
            task.executor = reporter.executor;
            task.start();
        }

        final SettingsSyncManager syncManager = this.storage;
        syncManager.dispatcher.schedule(syncManager.tag,
                                        syncManager.category,
                                        new SettingsSyncFailureTask(syncManager, error));
        this.reset();
        countsBuilder.error = error;
        this.dispatchCounts(countsBuilder);
    }

    public final void dispatchCounts(final CountingResult.CountingResultBuilder countsBuilder) {
        final CountingResult result = new CountingResult(countsBuilder);

        if (result.typeCounts.isEmpty() && result.counts.isEmpty()) {
            return;
        }

        this.executor.dispatch(result);
    }

    public static class Builder {
        public Context context;
        public EventsApiClient session;
        public Reporter scheduler;
        public SettingsSyncManager storage;
        public StorageConfig settings;
        public EventDispatcher executor;

        public CollectionManager build() {
            NullChecks.requireNonNull(this.context);
            NullChecks.requireNonNull(this.session);
            NullChecks.requireNonNull(this.scheduler);
            NullChecks.requireNonNull(this.storage);
            NullChecks.requireNonNull(this.settings);
            NullChecks.requireNonNull(this.executor);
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

        public Builder setStorage(SettingsSyncManager storage) {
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
