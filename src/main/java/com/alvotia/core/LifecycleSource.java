package com.alvotia.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Listens to the activity lifecycle of the host app and hands each change on, on its own thread, to the
 * registered {@link Callbacks} (see {@link CallbackDispatchTask}).
 */
public class LifecycleSource implements Application.ActivityLifecycleCallbacks {

    public static final String UNKNOWN_ACTIVITY_NAME = "com.alvotia.core.UnknownActivityName";

    public static final int CREATED = 0;
    public static final int STARTED = 1;
    public static final int RESUMED = 2;
    public static final int PAUSED = 3;
    public static final int STOPPED = 4;
    public static final int SAVE_STATE = 5;
    public static final int DESTROYED = 6;

    public static final AtomicReference<LifecycleSource> instanceRef = new AtomicReference<>();

    public interface Callbacks {
        void onActivityCreated(ActivityEvent event);

        void onActivityBackground(ActivityEvent event);

        void onActivityResumed(ActivityEvent event);

        void onActivityPaused(ActivityEvent event);

        void onActivityStopped(ActivityEvent event);

        void onActivitySaveState(ActivityEvent event);

        void onActivityDestroyed(ActivityEvent event);
    }

    public final LooperHandler thread;
    public final Set<Callbacks> callbacks = new LinkedHashSet<>();

    static {
        CoreUtils.buildTag(LifecycleSource.class);
    }

    public LifecycleSource(Context context) {
        thread = new LooperHandler("App Lifecycle Source", null);
        thread.start();
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(this);
        }
    }

    public static LifecycleSource getInstance() {
        LifecycleSource source = instanceRef.get();
        if (source == null) {
            instanceRef.compareAndSet(null, new LifecycleSource(CoreUtils.appContext));
            return instanceRef.get();
        }
        return source;
    }

    public final void dispatch(final int change, Activity activity) {
        final ActivityEvent event = new ActivityEvent(
                activity != null ? activity.getClass().getName() : UNKNOWN_ACTIVITY_NAME);
        thread.post(new Runnable() {
            @Override
            public void run() {
                for (Callbacks listener : callbacks) {
                    switch (change) {
                        case CREATED:
                            listener.onActivityCreated(event);
                            break;
                        case STARTED:
                            listener.onActivityBackground(event);
                            break;
                        case RESUMED:
                            listener.onActivityResumed(event);
                            break;
                        case PAUSED:
                            listener.onActivityPaused(event);
                            break;
                        case STOPPED:
                            listener.onActivityStopped(event);
                            break;
                        case SAVE_STATE:
                            listener.onActivitySaveState(event);
                            break;
                        default:
                            listener.onActivityDestroyed(event);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(CREATED, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(STARTED, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(RESUMED, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(PAUSED, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(STOPPED, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatch(SAVE_STATE, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(DESTROYED, activity);
    }
}
