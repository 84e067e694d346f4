package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the SDK and holds the ready gate.
 * <p>
 * {@link #initialize} registers the SDK modules and starts the common graph, then the location graph, off the
 * main thread. Until that is done, the callbacks handed to {@link #runWhenReady} wait in a queue; then each one
 * gets {@link ResultCallback5#onSuccess()} when the start failed, or else {@link ResultCallback5#onDone()},
 * {@link ResultCallback5#onDoneWithMessage(String)} with the installation id, and
 * {@link ResultCallback5#onCancel()} (the request token is ready).
 */
public class TrackingDispatcher {

    public static final String TAG = CoreUtils.buildTag(TrackingDispatcher.class);

    public static volatile boolean initialized = false;

    public static volatile boolean failed = false;

    public static final AtomicBoolean starting = new AtomicBoolean(false);

    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    public static final Object lock = new Object();

    public static final List<ResultCallback5> pending = new ArrayList<>();

    public static void initialize(final Context context, final AlvotiaOptions options,
                                  boolean waitForInitComplete, ResultCallback5 callback) {
        if (callback != null) {
            runWhenReady(context, callback);
        }

        if (starting.compareAndSet(false, true)) {
            TaskRunner.Builder builder = new TaskRunner.Builder();
            builder.executor = ApiTypes.SERIAL;
            builder.addStep(new Runnable() {
                @Override
                public void run() {
                    start(context, options);
                }
            }).build();
        }

        if (waitForInitComplete) {
            try {
                readyLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void runWhenReady(Context context, final ResultCallback5 callback) {
        if (callback == null) {
            return;
        }
        synchronized (lock) {
            if (!initialized) {
                pending.add(callback);
                return;
            }
        }

        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        builder.addStep(new Runnable() {
            @Override
            public void run() {
                deliver(callback);
            }
        }).build();
    }

    public static void start(Context context, AlvotiaOptions options) {
        boolean success;
        try {
            RegionStore.getInstance().initialize(context);

            AlvotiaOptions startOptions = options != null ? options : ConfigFactory.fromResources(context);
            ConfigFactory.setOptions(startOptions);

            SdkModule common = new CommonSdkConfig();
            SdkModule location = new LocationSdkModule();
            ProviderRegistry registry = ProviderRegistry.getInstance();
            registry.register(ProviderRegistry.ProviderType.COMMON, common);
            registry.register(ProviderRegistry.ProviderType.LOCATION, location);

            common.getSettings().startWithOptions(context, startOptions);
            location.getSettings().startWithOptions(context, startOptions);

            // the common graph's main module has set the installation id and the request token seed
            success = LogCategories.sdkCategory.isEnabled();
        } catch (Throwable e) {
            CoreUtils.logErrorWithThrowable("Alvotia SDK initialization failed", e);
            success = false;
        }

        finish(success);
    }

    public static void finish(boolean success) {
        List<ResultCallback5> callbacks;
        synchronized (lock) {
            failed = !success;
            SdkState.initialized.set(success);
            initialized = true;
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        readyLatch.countDown();

        for (ResultCallback5 callback : callbacks) {
            deliver(callback);
        }
    }

    public static void deliver(ResultCallback5 callback) {
        try {
            if (failed) {
                callback.onSuccess();
            } else {
                callback.onDone();
                callback.onDoneWithMessage(SharedStringHolder.getInstance().getValue());
                callback.onCancel();
            }
        } catch (Throwable e) {
            CoreUtils.logErrorWithThrowable("Error while running an Alvotia SDK call", e);
        }
    }
}
