package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import com.alvotia.AlvotiaOptions;

public class VisitsTrackingSdk extends Threads.Category {
    public final TimerState stopwatch;
    public boolean locationEnabled;

    public VisitsTrackingSdk(String name, Threads.Category... sources) {
        super(name, sources, null);
        this.stopwatch = new TimerState();
    }

    @Override
    public void onStart(final Context context, final AlvotiaOptions options) {
        String tag = ServiceLocator.TAG;
        SdkLifecycle lifecycle;
        // falls back to a direct lookup when the registry is not available yet
        try {
            lifecycle = ServiceLocator.getRegistry().getLifecycle();
        } catch (NullPointerException e) {
            lifecycle = ServiceLocator.get(SdkLifecycle.class);
        }
        lifecycle.onStart();

        if (ServiceLocator.getTokenService().isEnabled()) {
            ServiceLocator.getStorageService().logEvent("init_sdk");
        } else {
            CoreUtils.logInfoWithContext(context, "In order to have location updates, enable Visits Tracking");
        }
    }

    @Override
    public void onInit(final Context context, final AlvotiaOptions options) {
        String tag = ServiceLocator.TAG;
        SdkLifecycle lifecycle;
        try {
            lifecycle = ServiceLocator.getRegistry().getLifecycle();
        } catch (NullPointerException e) {
            lifecycle = ServiceLocator.get(SdkLifecycle.class);
        }
        lifecycle.onStop();
    }

    @Override
    public void onPostStart() {
        int defaultPriority = TaskRunner.DEFAULT_PRIORITY;
        TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
        taskBuilder.resourceIsolation = ApiTypes.DEFAULT;
        TaskRunner.Builder withSteps = taskBuilder.steps(new AbstractVoidTask() {
            @Override
            public void run() {
                EventDispatcher dispatcher = EventBus.getDispatcherService();
                VisitsUpdate.Builder builder = new VisitsUpdate.Builder();
                TimerState timer = stopwatch;
                long elapsed;
                synchronized (timer) {
                    elapsed = (timer.running ? SystemClock.elapsedRealtime() : timer.stoppedAt) - timer.startedAt;
                }
                builder.elapsed = elapsed;
                builder.locationEnabled = locationEnabled;
                builder.token = UrlKeys.TOKEN;
                VisitsUpdate update = new VisitsUpdate(builder);
                dispatcher.dispatch(update);
            }
        });
        withSteps.category = Threads.DEFAULT_CATEGORY;
        withSteps.build().start();
    }

    @Override
    public void onPostInit() {
        TimerState timer = stopwatch;
        synchronized (timer) {
            if (timer.running) {
                timer.running = false;
                timer.stoppedAt = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onPreInit() {
        TimerState timer = stopwatch;
        synchronized (timer) {
            if (!timer.running) {
                timer.running = true;
                timer.startedAt = SystemClock.elapsedRealtime();
            }
        }
        locationEnabled = ApiLevelChecks.isLocationEnabled();
    }
}
