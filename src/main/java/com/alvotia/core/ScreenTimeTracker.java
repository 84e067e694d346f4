/*
 * Lifecycle category that measures foreground time with a TimerState stopwatch. onPreInit starts
 * the stopwatch and records whether the app is in the foreground. onPostInit stops it, and
 * onPostStart sends a ForegroundTimeEvent with the elapsed time. onStart calls three registry
 * components, using stub proxies whenever registry lookup throws.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import com.alvotia.AlvotiaOptions;

public class ScreenTimeTracker extends LogCategories.LogCategory {
    public boolean inForeground;
    /**
     * Guarded by its own monitor in each callback, so reads and writes of active, lastTick and
     * total stay consistent across threads.
     */
    public final TimerState stopwatch = new TimerState();

    public ScreenTimeTracker(String logTag, LogCategories.LogCategory... dependencies) {
        super(logTag, dependencies);
    }

    @Override
    public void onStart(Context context, AlvotiaOptions options) {
        String tag = EventBus2.TAG;
        Cancellable proxy;
        try {
            // A NullPointerException from the registry lookup is taken to mean no component is
            // available, and a stub of the same interface is invoked instead.
            proxy = EventBus2.getComponentRegistry().getLocation();
        } catch (NullPointerException e) {
            proxy = EventBus2.createStubProxy(Cancellable.class);
        }
        proxy.cancel();
        Callback6 proxy2;
        try {
            proxy2 = EventBus2.getComponentRegistry().getNetworkInfo();
        } catch (NullPointerException e2) {
            proxy2 = EventBus2.createStubProxy(Callback6.class);
        }
        proxy2.onComplete();
        TaskCallback proxy3;
        try {
            proxy3 = EventBus2.getComponentRegistry().getSettings();
        } catch (NullPointerException e3) {
            proxy3 = EventBus2.createStubProxy(TaskCallback.class);
        }
        proxy3.onDone();
    }

    @Override
    public void onPostInit() {
        synchronized (this.stopwatch) {
            if (this.stopwatch.active) {
                this.stopwatch.active = false;
                // total holds the stop moment on the elapsed-realtime clock, not a running sum;
                // onPostStart subtracts lastTick from it.
                this.stopwatch.total = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onPostStart() {
        EventDispatcher dispatcher = EventBus2.getDispatcherService();
        ForegroundTimeEvent.Builder payload = new ForegroundTimeEvent.Builder();
        long totalTimeInForeground;
        synchronized (this.stopwatch) {
            // While active, the end is now; once stopped, the end is total. For example, lastTick
            // 1000 and total 4000 give 3000 ms, while a still-active stopwatch read at 5000 gives
            // 4000 ms. Only the latest start-to-stop span counts.
            totalTimeInForeground = (this.stopwatch.active ? SystemClock.elapsedRealtime() : this.stopwatch.total) - this.stopwatch.lastTick;
        }
        payload.durationMillis = totalTimeInForeground;
        payload.inForeground = this.inForeground;
        payload.category = UrlKeys.pathKey;
        dispatcher.dispatch(new ForegroundTimeEvent(payload));
    }

    @Override
    public void onPreInit() {
        synchronized (this.stopwatch) {
            // Starting again while already active keeps the earlier lastTick, so repeated calls do
            // not reset the measured span.
            if (!this.stopwatch.active) {
                this.stopwatch.active = true;
                this.stopwatch.lastTick = SystemClock.elapsedRealtime();
            }
        }
        this.inForeground = ApiLevels.isInForeground();
    }
}
