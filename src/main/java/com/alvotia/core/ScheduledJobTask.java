package com.alvotia.core;

import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class ScheduledJobTask implements Runnable
{
    private final int jobId;
    private final JobRunnable jobRunnable;

    ScheduledJobTask(final JobRunnable jobRunnable, final int jobId)
    {
        this.jobRunnable = jobRunnable;
        this.jobId = jobId;
    }

    @Override
    public void run()
    {
        if (DeviceInfo.fallbackCode() == this.jobId)
        {
            final JobScheduleManager scheduleManager =
                    JobScheduleManager.getInstance( this.jobRunnable.context );

            synchronized (scheduleManager)
            {
                scheduleManager.pendingJobs = scheduleManager.store.loadPendingJobs();
                if (scheduleManager.store.needsMigration())
                {
                    scheduleManager.pendingJobs = scheduleManager.migrate( scheduleManager.pendingJobs );
                    scheduleManager.store.persistJobs( scheduleManager.pendingJobs );
                }
                final long nowTimeElapsedMilli = SystemClock.elapsedRealtime();
                final List<TimedEntry> expiredJobs =
                        scheduleManager.expiryTracker.getPersistedExpiredJobs( scheduleManager.pendingJobs,
                                nowTimeElapsedMilli
                                        + JobScheduleManager.INTERVAL_MS );
                if (!expiredJobs.isEmpty())
                {
                    // Drop the expired jobs from the pending map before running them.
                    final Map<String, TimedEntry> pendingJobs = scheduleManager.pendingJobs;
                    for (final TimedEntry expired : expiredJobs)
                    {
                        pendingJobs.remove( expired.getKey() );
                    }
                    Collections.sort( expiredJobs );

                    for (final TimedEntry timed : expiredJobs)
                    {
                        scheduleManager.scheduleImmediate( timed );
                        final TaskSpec task = timed.owner;
                        if (task.isPersistent())
                        {
                            // If for some reason the timed is negative, schedule to
                            // run as soon as possible.
                            final long triggerAtElapsed =
                                    SystemClock.elapsedRealtime()
                                            + Math.max( timed.start - nowTimeElapsedMilli, 0 )
                                            + task.intervalMillis;
                            final long triggerAtAbsolute =
                                    System.currentTimeMillis()
                                            + Math.max( timed.start - nowTimeElapsedMilli, 0 )
                                            + task.intervalMillis;

                            if (triggerAtElapsed > SystemClock.elapsedRealtime())
                            {
                                scheduleManager.pendingJobs.put( Integer.toString( task.maxRetries ),
                                        new TimedEntry( task, triggerAtElapsed,
                                                triggerAtAbsolute ));
                            }
                        }
                    }
                    scheduleManager.store.persistJobs( scheduleManager.pendingJobs );
                }
                scheduleManager.rescheduleNext();
            }
        }
        else
        {
            final JobScheduleManager scheduleManager =
                    JobScheduleManager.getInstance( this.jobRunnable.context );

            synchronized (scheduleManager)
            {
                scheduleManager.scheduledJobs = scheduleManager.store.loadScheduledJobs();
                if (scheduleManager.store.needsMigration())
                {
                    scheduleManager.scheduledJobs = scheduleManager.migrate( scheduleManager.scheduledJobs );
                    scheduleManager.store.persistScheduledJobs( scheduleManager.scheduledJobs );
                }
                final String jobKey = Integer.toString( this.jobId );
                final TimedEntry timed = scheduleManager.scheduledJobs.get( jobKey );
                if (timed != null)
                {
                    scheduleManager.scheduleImmediate( timed );
                    final TaskSpec task = timed.owner;
                    if (task != null && !task.isPersistent())
                    {
                        scheduleManager.scheduledJobs.remove( jobKey );
                        scheduleManager.store.persistScheduledJobs( scheduleManager.scheduledJobs );
                    }
                }
            }
        }
        this.jobRunnable.service.jobFinished( this.jobRunnable.parameters, false );
    }
}
