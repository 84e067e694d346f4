/*
 * Routes each ScheduleRequest either to an alarm held by the Platform store or to a job held by
 * JobScheduleManager, and keeps both stores' maps saved to their storage after each change.
 * setSettings copies persisted flags into running, the alarm store and enabled; reset then reloads
 * the maps and clears or reschedules by whatever flags are current, so calling setSettings first
 * makes reset follow the stored settings. Every direct access to a store's maps here holds that
 * store's monitor.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScheduleManager implements StateCallback {
    public final JobScheduleManager jobStore;
    public final Platform alarmStore;
    /**
     * Gate for accepts: while false, every request is refused. Starts true; setSettings and
     * setEnabled replace it.
     */
    public boolean enabled;
    /**
     * Mirrors the persisted schedulerRunning flag; with canUseJobs, it sends optimized requests to
     * jobs and picks reset's branch.
     */
    public AtomicBoolean running;

    public ScheduleManager(Context context, JobScheduleManager jobScheduleManager, Platform alarmScheduleManager) {
        CoreUtils.setApplicationContext(context);
        this.jobStore = jobScheduleManager;
        this.alarmStore = alarmScheduleManager;
        running = new AtomicBoolean();
        enabled = true;
    }

    @Override
    public void setSettings(KeyValueStore settings) {
        // Both flags read false when missing from the store.
        boolean wasRunning = settings.getBoolean(SettingKeys.schedulerRunning, false);
        boolean newSettingsAllowAlarm = settings.getBoolean(SettingKeys.alarmsEnabled, false);
        boolean newSettingsAllowBackground = CoreUtils.isBackgroundWakeupEnabled(
                ConfigFactory.create(CoreUtils.appContext).getOptions(),
                settings);
        running.set(wasRunning);

        synchronized (alarmStore) {
            alarmStore.enabled.set(newSettingsAllowAlarm);
        }

        enabled = newSettingsAllowBackground;
    }

    @Override
    public void reset() {
        // Reloads the in-memory maps from storage first, so the branches below act on persisted
        // state.
        synchronized (alarmStore) {
            alarmStore.alarms = alarmStore.storage.loadAlarms();
        }
        if (canUseJobs()) {
            synchronized (jobStore) {
                jobStore.pendingJobs = jobStore.storage.getJobsMap();
                jobStore.scheduledJobs = jobStore.storage.getAgelessJobs();
            }
        }

        // Enabled with jobs usable and running reschedules alarms; enabled with jobs usable but
        // not running clears all jobs; enabled without job support does nothing more; disabled
        // clears jobs when usable and always reschedules alarms.
        if (enabled) {
            if (canUseJobs() && running.get()) {
                alarmStore.reschedule();
            } else if (canUseJobs()) {
                jobStore.clearAll();
            }
        } else {
            if (canUseJobs()) {
                jobStore.clearAll();
            }
            alarmStore.reschedule();
        }
    }

    @Override
    public boolean accepts(ScheduleRequest schedule) {
        // A variant of alarm always tries an alarm. A variant of job schedules only when
        // canUseJobs holds, otherwise breaking out to return false. Any other variant prefers a
        // job when jobs are usable and running, else an alarm. A null variant throws
        // NullPointerException in the switch.
        if (enabled) {
            String requestedType = schedule.variant;
            switch (requestedType) {
                case "alarm":
                    return scheduleAlarm(schedule);
                case "job":
                    if (canUseJobs()) {
                        return scheduleJob(schedule);
                    }
                    break;
                case "optimized":
                default:
                    if (canUseJobs() && running.get()) {
                        return scheduleJob(schedule);
                    }

                    return scheduleAlarm(schedule);
            }
        }

        return false;
    }

    @Override
    public void setState(final int code) {
        // Looks the code up by its decimal string (42 becomes "42"). A pending job is removed,
        // saved and the next one rescheduled; a scheduled job is removed, saved and cancelled in
        // the job scheduler; an alarm is removed, saved and persisted. A key mapped to null is
        // left in place.
        if (canUseJobs()) {
            synchronized (jobStore) {
                String codeString = Integer.toString(code);

                if (jobStore.pendingJobs.containsKey(codeString)
                        && jobStore.pendingJobs.get(codeString) != null) {

                    jobStore.pendingJobs.remove(codeString);
                    jobStore.storage.saveJobsMap(jobStore.pendingJobs);
                    jobStore.rescheduleNext();
                }

                if (jobStore.scheduledJobs.containsKey(codeString)
                        && jobStore.scheduledJobs.get(codeString) != null) {

                    jobStore.scheduledJobs.remove(codeString);
                    jobStore.storage.saveAgelessJobs(jobStore.scheduledJobs);
                    jobStore.jobScheduler.cancel(code);
                }
            }
        }

        synchronized (alarmStore) {
            String codeString = Integer.toString(code);

            if (alarmStore.alarms.get(codeString) != null) {
                alarmStore.alarms.remove(codeString);
                alarmStore.storage.saveAlarms(alarmStore.alarms);
                alarmStore.persist();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isState(int code) {
        boolean hasAlarmJob;

        // The alarm lock is released before the job lock is taken, so both are never held at once.
        // A pending job under FallbackStrings.fallbackCode() answers true for any code not held as
        // an alarm.
        synchronized (alarmStore) {
            hasAlarmJob = alarmStore.alarms.containsKey(Integer.toString(code));
        }

        if (hasAlarmJob) {
            return true;
        } else if (canUseJobs()) {
            synchronized (jobStore) {
                return jobStore.jobScheduler.getPendingJob(FallbackStrings.fallbackCode()) != null
                        || jobStore.jobScheduler.getPendingJob(code) != null;
            }
        }

        return false;
    }

    /**
     * Both platform support and a supplied job store are required; accepts, reset, setState and
     * isState check this before touching jobStore.
     */
    public boolean canUseJobs() {
        return ApiLevels.isJobSchedulerSupported() && jobStore != null;
    }

    public final boolean scheduleAlarm(ScheduleRequest schedule) {
        // The event's startTime takes the request's endMs and is used below as a delay from now.
        TrackedEvent.TrackedEventBuilder alarmBuilder = new TrackedEvent.TrackedEventBuilder();
        alarmBuilder.count = schedule.priority;
        alarmBuilder.endTime = schedule.startMs;
        alarmBuilder.name = schedule.name;
        alarmBuilder.startTime = schedule.endMs;
        alarmBuilder.tag = schedule.label;
        alarmBuilder.type = schedule.type;
        alarmBuilder.details = schedule.extras;
        alarmBuilder.flags = schedule.retries;
        TrackedEvent alarm = new TrackedEvent(alarmBuilder);

        synchronized (alarmStore) {
            // Example: delay 5000 at elapsedRealtime 100000 gives an elapsed-time trigger of
            // 105000; adding the boot offset (currentTimeMillis minus elapsedRealtime) makes the
            // wall-clock trigger the current wall time plus 5000.
            long alarmStartTime = alarm.startTime + SystemClock.elapsedRealtime();
            long realAlarmStartTime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) + alarmStartTime;

            // Holds when the delay covers the time since the trigger was computed, so a negative
            // delay returns false and stores nothing.
            if (alarmStartTime >= SystemClock.elapsedRealtime()) {
                TimedEntry2.TimedEntryBuilder entryBuilder = new TimedEntry2.TimedEntryBuilder();
                entryBuilder.source = alarm;
                entryBuilder.timeMillis = alarmStartTime;
                entryBuilder.ttl = realAlarmStartTime;
                TimedEntry2 alarmTimeEntry = new TimedEntry2(entryBuilder);

                alarmStore.alarms.put(alarmTimeEntry.getLabel(), alarmTimeEntry);
                alarmStore.storage.saveAlarms(alarmStore.alarms);
                alarmStore.persist();
                return true;
            }
        }

        return false;
    }

    public final boolean scheduleJob(ScheduleRequest schedule) {
        TaskSpec.Builder jobBuilder = new TaskSpec.Builder();
        // With enabled set, startMs and timestamp become interval and deadline; otherwise endMs
        // and delayMs become window and delay, so only one pair is set here.
        if (schedule.enabled) {
            jobBuilder.intervalMillis = schedule.startMs;
            jobBuilder.deadlineMillis = schedule.timestamp;
        } else {
            jobBuilder.windowMillis = schedule.endMs;
            jobBuilder.delayMillis = schedule.delayMs;
        }

        jobBuilder.maxRetries = schedule.priority;
        jobBuilder.name = schedule.name;
        jobBuilder.label = schedule.label;
        jobBuilder.attempts = 0;
        jobBuilder.priority = schedule.limit;
        jobBuilder.requiresNetwork = false;
        jobBuilder.targetClass = schedule.owner;
        jobBuilder.policy = schedule.extras;
        jobBuilder.persistent = schedule.cacheable;
        jobBuilder.exclusive = schedule.secure;
        TaskSpec newJob = new TaskSpec(jobBuilder);

        synchronized (jobStore) {
            // Persistent jobs go straight to addJob, whatever their timing.
            if (newJob.persistent) {
                jobStore.addJob(newJob);
            } else {
                // Falls back to the window when no interval is set.
                long taskDelay = newJob.intervalMillis;
                if (taskDelay == 0L) {
                    taskDelay = newJob.windowMillis;
                }
                // Example: interval 0 and window 30000 give a delay of 30000; at elapsedRealtime
                // 100000 the entry fires at 130000 and 30000 ms after the current wall time. A
                // zero or negative delay goes to addJob instead.
                if (taskDelay > 0L) {
                    long alarmStartTime = SystemClock.elapsedRealtime() + taskDelay;
                    long realAlarmStartTime = System.currentTimeMillis() + taskDelay;
                    TimedEntry alarmEntry = new TimedEntry(newJob, alarmStartTime, realAlarmStartTime);
                    jobStore.pendingJobs.put(alarmEntry.getLabel(), alarmEntry);
                    jobStore.storage.saveJobsMap(jobStore.pendingJobs);

                    jobStore.rescheduleNext();
                } else {
                    jobStore.addJob(newJob);
                }
            }

        }

        // Returns true on every path.
        return true;
    }
}
