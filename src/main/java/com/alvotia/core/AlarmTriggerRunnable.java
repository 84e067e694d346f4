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
        AlarmStore am = AlarmStore.forContext(task.context);

        am.alarms = am.store.load();

        long currentTime = SystemClock.elapsedRealtime();
        long gracePeriod = currentTime + AlarmStore.GRACE_MILLIS;

        List<Ranked> items = am.filter.filterExpired(am.alarms, gracePeriod);
        if (!items.isEmpty()) {
            // Drop the due alarms from the pending set
            for (Ranked item : items) {
                am.alarms.remove(item.getKey());
            }

            Collections.sort(items);

            for (Ranked item : items) {
                AlarmEntry alarm = (AlarmEntry) item;

                TrackedEvent e = alarm.source;

                final Intent intent = new Intent(CoreUtils.appContext, e.type);
                intent.setAction(e.name);
                intent.setPackage(CoreUtils.appContext.getPackageName());
                intent.putExtra(SchedulerExtras.getOriginalTimestampExtra(), alarm.ttl);
                intent.putExtra(SchedulerExtras.getTriggerTypeExtra(), "alarm");
                final EventData data = e.details;
                if (data != null) {
                    intent.putExtras(AttributeMap.toBundle(data));
                }
                CoreUtils.appContext.sendBroadcast(intent);

                // Register new alarm
                if (e.endTime > 0) {
                    // Original alarm delay
                    long delay = 0;
                    if (alarm.timeMillis > currentTime) {
                        delay = alarm.timeMillis - currentTime;
                    }

                    // Alarm trigger time
                    long newTime = SystemClock.elapsedRealtime() + delay + e.endTime;

                    // Original alarm time
                    long wallElapsedTimeDifference = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    long originalAlarmTime = newTime + wallElapsedTimeDifference;

                    if (newTime > SystemClock.elapsedRealtime()) {
                        AlarmEntry.Builder builder = new AlarmEntry.Builder();
                        builder.source = e;
                        builder.timeMillis = newTime;
                        builder.ttl = originalAlarmTime;
                        AlarmEntry newAlarm = new AlarmEntry(builder);
                        am.alarms.put(Integer.toString(e.count), newAlarm);
                    }
                }
            }
            am.store.save(am.alarms);
        }

        am.flush();
        task.pendingResult.finishNow();
        return;
    }
}
