/*
 * Runs the scheduler work for one job id while holding the JobScheduleManager monitor, then
 * reports the job finished to the service with false. The id equal to
 * FallbackStrings.fallbackCode() selects a sweep: it reloads the pending map, takes every entry
 * due within INTERVAL_MS, hands them off in sorted order, re-adds persistent ones with a new
 * trigger time, saves the map and reschedules the next wake. Any other id is looked up in the
 * ageless jobs map and handed off once, and non-persistent entries are then removed and the map
 * saved.
 */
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
        if (FallbackStrings.fallbackCode() == this.jobId)
        {
            final JobScheduleManager scheduleManager =
                    JobScheduleManager.getInstance( this.jobRunnable.context );

            // Reload, filter, hand-off and save all happen while this one monitor is held.
            synchronized (scheduleManager)
            {
                // Replaces the in-memory map with the stored one before filtering.
                scheduleManager.pendingJobs = scheduleManager.storage.getJobsMap();
                final long nowTimeElapsedMilli = SystemClock.elapsedRealtime();
                // Entries due up to INTERVAL_MS ahead of now count as expired and run in this
                // pass.
                final List<TimedEntry> expiredJobs =
                        scheduleManager.helper.filterExpired( scheduleManager.pendingJobs,
                                nowTimeElapsedMilli
                                        + JobScheduleManager.INTERVAL_MS );
                if (!expiredJobs.isEmpty())
                {
                    // Drop the expired jobs from the pending map before running them.
                    final Map<String, TimedEntry> pendingJobs = scheduleManager.pendingJobs;
                    for (final TimedEntry expired : expiredJobs)
                    {
                        pendingJobs.remove( expired.getLabel() );
                    }
                    // Removal uses getLabel as the map key; the list is then sorted by
                    // TimedEntry's natural order.
                    Collections.sort( expiredJobs );

                    for (final TimedEntry timed : expiredJobs)
                    {
                        // Every expired entry is handed off once before the persistence check
                        // decides whether it returns to the map.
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
                            // Both clocks get the same offset: a start 500 ms ahead of now with a
                            // 60000 ms interval gives now plus 60500 ms; a start already past
                            // counts as 0.
                            final long triggerAtAbsolute =
                                    System.currentTimeMillis()
                                            + Math.max( timed.start - nowTimeElapsedMilli, 0 )
                                            + task.intervalMillis;

                            // Compared against a fresh clock read, so with interval 0 and a past
                            // start the sum equals the earlier read and the entry is not re-added.
                            if (triggerAtElapsed > SystemClock.elapsedRealtime())
                            {
                                // Keyed by the text of task.maxRetries; an entry already under
                                // that key is replaced.
                                scheduleManager.pendingJobs.put( Integer.toString( task.maxRetries ),
                                        new TimedEntry( task, triggerAtElapsed,
                                                triggerAtAbsolute ));
                            }
                        }
                    }
                    // Written once after the loop and only inside this branch, so with nothing
                    // expired the reloaded map is not saved back.
                    scheduleManager.storage.saveJobsMap( scheduleManager.pendingJobs );
                }
                // Runs whether or not anything expired.
                scheduleManager.rescheduleNext();
            }
        }
        else
        {
            final JobScheduleManager scheduleManager =
                    JobScheduleManager.getInstance( this.jobRunnable.context );

            synchronized (scheduleManager)
            {
                // Reloaded from storage before the lookup.
                scheduleManager.scheduledJobs = scheduleManager.storage.getAgelessJobs();
                // Keys are the decimal job id, so id 42 looks up "42".
                final String jobKey = Integer.toString( this.jobId );
                final TimedEntry timed = scheduleManager.scheduledJobs.get( jobKey );
                // An unknown id does nothing here but still reaches jobFinished below.
                if (timed != null)
                {
                    scheduleManager.scheduleImmediate( timed );
                    final TaskSpec task = timed.owner;
                    // Persistent entries, and entries whose owner is null, stay in the map.
                    if (task != null && !task.isPersistent())
                    {
                        scheduleManager.scheduledJobs.remove( jobKey );
                        scheduleManager.storage.saveAgelessJobs( scheduleManager.scheduledJobs );
                    }
                }
            }
        }
        // false tells the job scheduler not to reschedule this job; it is reached after either
        // branch unless that branch throws.
        this.jobRunnable.service.jobFinished( this.jobRunnable.parameters, false );
    }
}
