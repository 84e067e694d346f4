/*
 * Category that forwards its start and init callbacks to a Lifecycle2 and times a span with a
 * shared TimerState. onPreInit starts the timer and samples whether location is enabled,
 * onPostInit stops it, and onPostStart builds a task that reports the span as a
 * ForegroundTimeEvent. Every access to the timer locks the TimerState, so the reporting task sees
 * active, lastTick and total consistently.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import com.alvotia.AlvotiaOptions;

public class VisitsTrackingSdk extends LocationCategories.Category {
    public final TimerState stopwatch;
    /**
     * Snapshot of ApiLevels.isLocationEnabled taken at each onPreInit and copied into the reported
     * event as inForeground.
     */
    public boolean locationEnabled;

    public VisitsTrackingSdk(String name, LocationCategories.Category... sources) {
        super(name, sources);
        this.stopwatch = new TimerState();
    }

    @Override
    public void onStart(final Context context, final AlvotiaOptions options) {
        String tag = ServiceLocator.CLASS_NAME;
        Lifecycle2 lifecycle;
        // falls back to a direct lookup when the registry is not available yet
        try {
            lifecycle = ServiceLocator.getEngine().getLifecycle2();
        } catch (NullPointerException e) {
            lifecycle = ServiceLocator.createUninitializedProxy(Lifecycle2.class);
        }
        lifecycle.onStart();

        if (ServiceLocator.getTokenService().isEnabled()) {
            ServiceLocator.getStorageService().setUserId("init_sdk");
        } else {
            CoreUtils.logInfoWithContext(context, "In order to have location updates, enable Visits Tracking");
        }
    }

    @Override
    public void onInit(final Context context, final AlvotiaOptions options) {
        String tag = ServiceLocator.CLASS_NAME;
        Lifecycle2 lifecycle;
        try {
            // Uses the same fallback lookup as onStart before calling the lifecycle.
            lifecycle = ServiceLocator.getEngine().getLifecycle2();
        } catch (NullPointerException e) {
            lifecycle = ServiceLocator.createUninitializedProxy(Lifecycle2.class);
        }
        lifecycle.onStop();
    }

    @Override
    public void onPostStart() {
        int defaultPriority = TaskRunner.DEFAULT_FLAGS;
        TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
        taskBuilder.executor = ApiTypes.GLOBAL;
        TaskRunner.Builder withSteps = taskBuilder.addStep(new AbstractVoidTask() {
            @Override
            public void run() {
                EventDispatcher dispatcher = EventBus2.getDispatcherService();
                ForegroundTimeEvent.Builder builder = new ForegroundTimeEvent.Builder();
                TimerState timer = stopwatch;
                long elapsed;
                synchronized (timer) {
                    // While the timer runs, elapsed is now minus the start tick; once it stops,
                    // total holds the stop time, so elapsed is stop minus start. Example: started
                    // at 1000 and stopped at 4000 gives 3000.
                    elapsed = (timer.active ? SystemClock.elapsedRealtime() : timer.total) - timer.lastTick;
                }
                builder.durationMillis = elapsed;
                builder.inForeground = locationEnabled;
                builder.category = UrlKeys.pathKey;
                ForegroundTimeEvent update = new ForegroundTimeEvent(builder);
                dispatcher.dispatch(update);
            }
        });
        // Exceptions thrown by the step go to LocationCategories.sdk as the uncaught handler.
        withSteps.uncaughtHandler = LocationCategories.sdk;
        withSteps.build();
    }

    @Override
    public void onPostInit() {
        TimerState timer = stopwatch;
        synchronized (timer) {
            // Stopping stores the stop timestamp in total rather than adding to a running sum;
            // stopping an inactive timer changes nothing.
            if (timer.active) {
                timer.active = false;
                timer.total = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onPreInit() {
        TimerState timer = stopwatch;
        synchronized (timer) {
            // Only an inactive timer restarts, so repeated onPreInit calls keep the first start
            // tick.
            if (!timer.active) {
                timer.active = true;
                timer.lastTick = SystemClock.elapsedRealtime();
            }
        }
        locationEnabled = ApiLevels.isLocationEnabled();
    }
}
