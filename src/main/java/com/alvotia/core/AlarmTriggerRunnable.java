/*
 * Fires stored alarms that filterExpired reports as due and reschedules repeating ones. It reloads
 * the alarm map from storage and removes the due entries. It sends each one's broadcast in sorted
 * order and puts a repeat back when the event's endTime is positive. It saves the map if anything
 * fired, then persists and finishes the pending broadcast held by the task.
 */
package com.alvotia.core;

import android.content.Intent;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

public class AlarmTriggerRunnable implements Runnable
{
    private final AlarmTriggerTask task;

    public AlarmTriggerRunnable(AlarmTriggerTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        Platform am = Platform.getAlarmManager(task.context);

        am.alarms = am.storage.loadAlarms();

        long currentTime = SystemClock.elapsedRealtime();
        long gracePeriod = currentTime + Platform.GRACE_MILLIS;

        List<TimedEntry2> items = am.filter.filterExpired(am.alarms, gracePeriod);
        if (!items.isEmpty()) {
            // Drop the due alarms from the pending set
            for (TimedEntry2 item : items) {
                am.alarms.remove(item.getLabel());
            }

            // Sorting uses TimedEntry2's natural ordering, which sets the order in which
            // broadcasts go out.
            Collections.sort(items);

            for (TimedEntry2 alarm : items) {

                TrackedEvent e = alarm.source;

                final Intent intent = new Intent(CoreUtils.appContext, e.type);
                intent.setAction(e.name);
                intent.setPackage(CoreUtils.appContext.getPackageName());
                // For entries built further down, ttl holds the wall-clock equivalent of the
                // trigger time.
                intent.putExtra(SchedulerExtras.getOriginalTimestampExtra(), alarm.ttl);
                intent.putExtra(SchedulerExtras.getTriggerTypeExtra(), "alarm");
                final ParamMap data = e.details;
                if (data != null) {
                    // Details are added after the fixed extras, so a detail with the same key
                    // replaces them.
                    intent.putExtras(AttributeMap.toBundle(data));
                }
                CoreUtils.appContext.sendBroadcast(intent);

                // Register new alarm
                if (e.endTime > 0) {
                    // Original alarm delay
                    long delay = 0;
                    // delay keeps the time the alarm still had left, or 0 if it is already past.
                    // Example: an alarm at 10,000 ms with now at 9,500 ms gives delay 500, so with
                    // endTime 60,000 the next trigger lands 60,500 ms after the fresh clock
                    // reading.
                    if (alarm.timeMillis > currentTime) {
                        delay = alarm.timeMillis - currentTime;
                    }

                    // Alarm trigger time
                    long newTime = SystemClock.elapsedRealtime() + delay + e.endTime;

                    // Original alarm time
                    long wallElapsedTimeDifference = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    // Adding the wall-clock minus elapsed-realtime difference converts newTime to
                    // wall-clock milliseconds.
                    long originalAlarmTime = newTime + wallElapsedTimeDifference;

                    // The check uses a fresh clock reading. The new entry is keyed by the event's
                    // count, as a string.
                    if (newTime > SystemClock.elapsedRealtime()) {
                        TimedEntry2.TimedEntryBuilder builder = new TimedEntry2.TimedEntryBuilder();
                        builder.source = e;
                        builder.timeMillis = newTime;
                        builder.ttl = originalAlarmTime;
                        TimedEntry2 newAlarm = new TimedEntry2(builder);
                        am.alarms.put(Integer.toString(e.count), newAlarm);
                    }
                }
            }
            am.storage.saveAlarms(am.alarms);
        }

        // On the normal path these run whether or not any alarm was due, so the pending broadcast
        // is completed either way.
        am.persist();
        task.pendingResult.finishNow();
        return;
    }
}
