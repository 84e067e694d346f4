package com.alvotia.core;

import android.content.Context;

/**
 * Keeps the location scheduler in step with the SDK: restores the persisted alarms and jobs when the SDK starts or
 * the location collection resumes, and cancels the location wake-ups when the collection stops.
 */
public class LifecycleObserver implements LifecycleCallbacks {

    /** Request code of the location scheduler's alarm and job (see {@link LocationScheduler}). */
    public static final int LOCATION_ALARM_CODE = 712634713;

    public final StateCallback scheduler;

    public LifecycleObserver(Context context, StateCallback scheduler) {
        CoreUtils.setApplicationContext(context);
        this.scheduler = scheduler;
    }

    @Override
    public void onStart() {
        scheduler.reset();
    }

    @Override
    public void onPause() {
        scheduler.reset();
    }

    @Override
    public void onStop() {
        scheduler.setState(LOCATION_ALARM_CODE);
    }
}
