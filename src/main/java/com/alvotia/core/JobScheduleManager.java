/*
 * Schedules TaskSpec jobs with the platform JobScheduler and tracks two maps of TimedEntry.
 * scheduledJobs is filled through addJob and persisted as ageless jobs. In pendingJobs,
 * rescheduleNext keeps the minimum entry scheduled under the fallback job id. scheduleJob and
 * scheduleImmediate turn a TaskSpec into JobInfo constraints and extras, with PersistableBundle
 * extras for exclusive jobs. The last scheduled start is stored under next_job_ts, so work is
 * redone only when the minimum entry changes, and getInstance creates one shared manager lazily.
 */
package com.alvotia.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class JobScheduleManager {

    public final JobStore storage;
    public final ItemFilter helper;
    public final JobScheduler jobScheduler;

    public Map<String, TimedEntry> pendingJobs;
    public Map<String, TimedEntry> scheduledJobs;

    static {
        CoreUtils.buildTag(JobScheduleManager.class);
    }

    public static final long INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Holds the shared manager; compareAndSet keeps whichever manager was stored first.
     */
    public static final AtomicReference<JobScheduleManager> instance = new AtomicReference<>();

    public JobScheduleManager(Context context) {
        CoreUtils.setApplicationContext(context);
        storage = new JobStore(context);
        helper = new ItemFilter();
        jobScheduler = (JobScheduler) CoreUtils.getApplicationContext()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        pendingJobs = new HashMap<>();
        scheduledJobs = new HashMap<>();
    }

    public static JobScheduleManager getInstance(Context context) {
        JobScheduleManager current = instance.get();
        if (current == null) {
            // If another thread stored a manager first, the one built here is discarded and the
            // stored one is returned.
            instance.compareAndSet(null, new JobScheduleManager(context));
            return instance.get();
        }
        return current;
    }

    public final void scheduleJob(TimedEntry n) {
        // With no JobScheduler service available, nothing is scheduled.
        if (jobScheduler == null) {
            return;
        }
        // Entries with a positive end share the fallback job id, so each new one replaces the
        // previously scheduled job; other entries use their TaskSpec's maxRetries as the id.
        int jobId = n.end > 0 ? FallbackStrings.fallbackCode() : n.owner.maxRetries;

        ComponentName serviceName = new ComponentName(CoreUtils.appContext,
                JobTriggeredService.class);
        Context context = CoreUtils.appContext;
        TaskSpec job = n.owner;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
        // Periodic jobs ignore windowMillis and delayMillis; one-shot jobs get a minimum latency
        // and an override deadline only when those values are positive.
        if (job.hasInterval()) {
            if (job.deadlineMillis != null) {
                // deadlineMillis is passed as the flex interval of the periodic job.
                builder.setPeriodic(job.intervalMillis, job.deadlineMillis.longValue());
            } else {
                builder.setPeriodic(job.intervalMillis);
            }
        } else {
            if (job.windowMillis > 0) {
                builder.setMinimumLatency(job.windowMillis);
            }
            if (job.delayMillis > 0) {
                builder.setOverrideDeadline(job.delayMillis);
            }
        }
        ParamMap payload = job.policy;
        // Exclusive jobs are persisted across reboots and need PersistableBundle extras; other
        // jobs use transient extras, which the platform does not persist.
        if (job.exclusive) {
            PersistableBundle extras = new PersistableBundle();
            JobSchedulerUtils.putJobExtras(extras, n);
            if (payload != null) {
                extras.putPersistableBundle(FallbackStrings.getExtrasKey(),
                        AttributeMap.toPersistableBundle(payload));
            }
            builder.setPersisted(true).setExtras(extras);
        } else {
            Bundle extras = new Bundle();
            JobSchedulerUtils.putJobExtras(extras, n);
            if (payload != null) {
                extras.putBundle(FallbackStrings.getExtrasKey(), AttributeMap.toBundle(payload));
            }
            builder.setTransientExtras(extras);
        }
        // From Android 14 a network constraint needs ACCESS_NETWORK_STATE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                    == PackageManager.PERMISSION_GRANTED) {
                builder.setRequiredNetworkType(JobSchedulerUtils.mapJobType(job.priority));
            }
        } else {
            builder.setRequiredNetworkType(JobSchedulerUtils.mapJobType(job.priority));
        }
        // attempts equal to 1 selects exponential backoff and any other value selects linear
        // backoff; the charging requirement comes from requiresNetwork.
        JobInfo constraints = builder
                .setBackoffCriteria(JobSchedulerUtils.JOB_TIMEOUT_MS,
                        job.attempts == 1 ? JobInfo.BACKOFF_POLICY_EXPONENTIAL : JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiresCharging(job.requiresNetwork)
                .build();
        try {
            // Scheduling errors are swallowed, so a rejected job still remains in the maps.
            jobScheduler.schedule(constraints);
        } catch (Throwable exception) {
            // Ignore
        }
    }

    public final void addJob(TaskSpec job) {
        TimedEntry n = new TimedEntry(job, 0, 0);
        // Entries are keyed by label, so adding a job with an existing label replaces the stored
        // entry.
        scheduledJobs.put(n.getLabel(), n);
        storage.saveAgelessJobs(scheduledJobs);
        scheduleJob(n);
    }

    /**
     * Empties and persists pendingJobs and lets rescheduleNext cancel the fallback job, then
     * cancels each scheduled job by its maxRetries id; scheduledJobs itself is kept.
     */
    public synchronized void clearAll() {
        pendingJobs.clear();
        storage.saveJobsMap(pendingJobs);
        rescheduleNext();

        for (TimedEntry entry : scheduledJobs.values()) {
            TaskSpec job = entry.owner;
            jobScheduler.cancel(job.maxRetries);
        }
    }

    public final void scheduleImmediate(TimedEntry n) {
        if (jobScheduler == null) {
            return;
        }

        Context context = CoreUtils.appContext;
        TaskSpec job = n.owner;
        // Unlike scheduleJob, the service comes from the TaskSpec and the id is always maxRetries;
        // an override deadline of 0 lets the job run as soon as the scheduler allows.
        ComponentName serviceName = new ComponentName(context, job.targetClass);

        JobInfo.Builder builder = new JobInfo.Builder(job.maxRetries, serviceName);

        ParamMap payload = job.policy;
        if (job.exclusive) {
            PersistableBundle extras = new PersistableBundle();
            JobSchedulerUtils.putJobExtras(extras, n);
            if (payload != null) {
                extras.putPersistableBundle(FallbackStrings.getExtrasKey(),
                        AttributeMap.toPersistableBundle(payload));
            }
            builder.setExtras(extras);
        } else {
            Bundle extras = new Bundle();
            JobSchedulerUtils.putJobExtras(extras, n);
            if (payload != null) {
                extras.putBundle(FallbackStrings.getExtrasKey(), AttributeMap.toBundle(payload));
            }
            builder.setTransientExtras(extras);
        }

        JobInfo job2 = builder
                .setOverrideDeadline(0)
                .build();
        try {
            jobScheduler.schedule(job2);
        } catch (Throwable exception) {
            // Ignore
        }
    }

    /**
     * Copies only the non-null entries whose TaskSpec is non-null and exclusive; the input map is
     * left unchanged.
     */
    public final Map<String, TimedEntry> filterPersisted(Map<String, TimedEntry> jobsMap) {
        HashMap<String, TimedEntry> result = new HashMap<>();
        for (Map.Entry<String, TimedEntry> entry : jobsMap.entrySet()) {
            TimedEntry n = entry.getValue();
            if (n != null) {
                TaskSpec job = n.owner;
                if (job != null && job.exclusive) {
                    result.put(entry.getKey(), n);
                }
            }
        }
        return result;
    }

    public final void rescheduleNext() {
        Collection<TimedEntry> entries = pendingJobs.values();
        // Collections.min uses TimedEntry's natural ordering; an empty map gives null.
        TimedEntry earliest = entries.isEmpty() ? null : Collections.min(entries);
        if (earliest == null) {
            if (jobScheduler != null) {
                jobScheduler.cancel(FallbackStrings.fallbackCode());
            }

            // Whenever the store reports a clock rollback, it is cleared before next_job_ts is
            // read or written.
            if (storage.isClockRolledBack()) {
                storage.getStore().clearAll();
            }
            storage.getStore().putLong("next_job_ts", 0).commit();
            return;
        }

        long scheduledAt = earliest.start;
        if (storage.isClockRolledBack()) {
            storage.getStore().clearAll();
        }
        // Nothing is done when the stored next_job_ts already equals this start, for example on a
        // repeated call with an unchanged map.
        if (storage.getStore().getLong("next_job_ts", 0) != scheduledAt) {
            // start is compared with elapsedRealtime, so it is boot-relative; an entry at 5000 is
            // overdue when the clock reads 6000.
            if (scheduledAt >= SystemClock.elapsedRealtime()) {
                scheduleJob(earliest);
                if (storage.isClockRolledBack()) {
                    storage.getStore().clearAll();
                }
                storage.getStore().putLong("next_job_ts", scheduledAt).commit();
            } else {
                // The earliest job is already overdue: drop it and try the next one
                pendingJobs.remove(earliest.getLabel());
                storage.saveJobsMap(pendingJobs);
                // Recurses until a future entry is found or the map is empty; each step removes
                // one entry, so the depth equals the number of overdue entries.
                rescheduleNext();
            }
        }
    }
}
