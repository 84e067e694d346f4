package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Tracks the activity that is currently resumed and reports foreground and background changes to
 * the listener. All of this work runs on its own looper thread.
 */
public class ActivityMonitor implements LifecycleSource.Callbacks, Thread.UncaughtExceptionHandler
{
    public static final long ACTION_DELAY_MS;

    static
    {
        CoreUtils.buildTag(ActivityMonitor.class);
        // This is 2 seconds (2000 ms), the delay before a background change is reported.
        ACTION_DELAY_MS = TimeUnit.SECONDS.toMillis(2);
    }

    public final ActionHandler handler;
    public final LifecycleSource lifecycleSource;
    public final LooperHandler monitorThread;
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public ActionListener listener;
    public int state = 0;
    public String currentActivity;

    public ActivityMonitor()
    {
        monitorThread = new LooperHandler("App Action Monitor", defaultExceptionHandler);
        monitorThread.start();

        // Messages handled here run on the monitor thread's looper, the same thread as the posted
        // lifecycle tasks.
        handler = new ActionHandler(monitorThread.getLooper());
        lifecycleSource = LifecycleSource.getInstance();
    }

    @Override
    public void onActivityPaused(final ActivityEvent event)
    {
        final Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onActivityPaused();
                }

                // Clear only when the paused activity is the tracked one or the placeholder name.
                // Otherwise a pause that arrives after the next activity has resumed would wipe
                // the newer name.
                if (currentActivity != null && (currentActivity.equals(event.name) ||
                        currentActivity.equals("com.alvotia.core.UnknownActivityName")))
                {
                    currentActivity = null;
                }

                updateState(ActivityMonitor.this);
            }
        };

        // Events that arrive before the monitor thread has started are dropped.
        if (monitorThread.started)
        {
            monitorThread.handler.post(task);
        }
    }

    @Override
    public void onActivityResumed(final ActivityEvent event)
    {
        final Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onActivityChanged(event.name);
                }

                currentActivity = event.name;
                updateState(ActivityMonitor.this);
            }
        };

        if (monitorThread.started)
        {
            monitorThread.handler.post(task);
        }
    }

    @Override
    public void onActivityBackground(ActivityEvent event)
    {

    }

    @Override
    public void onActivityStopped(ActivityEvent event)
    {

    }

    @Override
    public void onActivityCreated(ActivityEvent event)
    {

    }

    @Override
    public void onActivityDestroyed(ActivityEvent event)
    {

    }

    @Override
    public void onActivitySaveState(ActivityEvent event)
    {

    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        if (defaultExceptionHandler != null)
        {
            defaultExceptionHandler.uncaughtException(t, e);
        }
    }

    /**
     * State is 1 while an activity is tracked and 0 otherwise. If the state flips while a
     * notification is still pending, that notification is cancelled and nothing is sent.
     * Foreground is sent at once; background waits ACTION_DELAY_MS. Example: a pause at t=0 queues
     * background for t=2000. A resume at t=500 removes it, so neither callback fires.
     */
    public static void updateState(final ActivityMonitor monitor)
    {
        final int oldState = monitor.state;
        monitor.state = (monitor.currentActivity == null ? 0 : 1);

        if (monitor.state != oldState)
        {
            if (monitor.handler.hasMessages(1))
            {
                monitor.handler.removeMessages(1);
            }
            else if (monitor.state == 1)
            {
                monitor.handler.sendEmptyMessage(1);
            }
            else
            {
                monitor.handler.sendEmptyMessageDelayed(1, ACTION_DELAY_MS);
            }
        }
    }

    public interface ActionListener
    {
        void onActivityPaused();

        void onActivityChanged(String activityName);

        void onForeground();

        void onBackground();
    }

    public class ActionHandler extends Handler
    {
        public ActionHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg)
        {
            // The state is read when the message is delivered, not when it was queued.
            if (msg.what == 1)
            {
                if (listener != null)
                {
                    if (state == 1)
                    {
                        listener.onForeground();
                    }
                    else
                    {
                        listener.onBackground();
                    }
                }
            }
            else
            {
                super.handleMessage(msg);
            }
        }
    }
}
