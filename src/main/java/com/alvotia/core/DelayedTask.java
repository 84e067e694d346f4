/*
 * Runs a Runnable once after a delay by submitting itself as a step to a TaskRunner on the GLOBAL
 * executor. The scheduled flag, guarded by this object's lock, is shared by schedule, run and
 * cancel, so each schedule runs the task at most once and a cancelled run does nothing.
 */
package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class DelayedTask implements Runnable
{
    public TaskRunner future;

    public boolean scheduled;

    public Runnable task;

    public long delayMillis;

    public synchronized boolean schedule(final Runnable delayedTask, long delay, TimeUnit timeUnit)
    {
        // A second schedule while one is pending returns false, as does any delay of zero or less.
        if (scheduled || delay <= 0L)
        {
            return false;
        }

        task = delayedTask;
        scheduled = true;

        SystemClock.elapsedRealtime();
        // Converts the delay to milliseconds, e.g. 2 SECONDS becomes 2000.
        delayMillis = timeUnit == TimeUnit.MILLISECONDS ? delay : timeUnit.toMillis(delay);

        int defaultFlags = TaskRunner.DEFAULT_FLAGS;
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        TaskRunner.Builder withSteps = builder.addStep(this);
        withSteps.delay = delayMillis;
        TaskRunner runner = withSteps.build();

        future = runner;
        return true;
    }

    @Override
    public void run()
    {
        synchronized (this)
        {
            // The flag is cleared under the lock, so a run racing cancel either returns early or
            // wins and makes cancel return false. task.run() sits outside the lock so it cannot
            // block schedule or cancel.
            if (!scheduled)
            {
                return;
            }
            scheduled = false;
        }

        if (task != null)
        {
            task.run();
        }
    }

    public synchronized boolean cancel()
    {
        if (!scheduled)
        {
            return false;
        }
        if (future != null)
        {
            future.cancel();
        }
        scheduled = false;
        delayMillis = 0L;
        return true;
    }
}
