package com.alvotia.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The alarm manager of the schedulers: keeps the pending alarms (persisted through {@link AlarmStore}) and arms
 * one {@link AlarmManager} alarm, at the earliest of them, towards {@link AlarmHelperReceiver}.
 */
public class Platform {

    public static final String TAG = CoreUtils.buildTag(Platform.class);

    /** Alarms due within this margin are fired together with the one that woke the receiver. */
    public static final long GRACE_MILLIS = TimeUnit.SECONDS.toMillis(10);

    public static final AtomicReference<Platform> instance = new AtomicReference<>();

    public final AlarmStore storage;
    public final ItemFilter filter;
    /** Whether the alarm may fire while the device is idle (Doze). */
    public final AtomicBoolean enabled;
    public Map<String, TimedEntry2> alarms;

    public Platform(Context context) {
        CoreUtils.setApplicationContext(context);
        this.storage = new AlarmStore(context);
        this.filter = new ItemFilter();
        this.enabled = new AtomicBoolean(false);
        this.alarms = storage.loadAlarms();
    }

    public static Platform getAlarmManager(Context context) {
        Platform current = instance.get();
        if (current == null) {
            instance.compareAndSet(null, new Platform(context.getApplicationContext()));
            return instance.get();
        }
        return current;
    }

    public static PendingIntent createAlarmIntent(Context context, int flags) {
        boolean global = RegionStore.getInstance().isGlobal();
        Intent intent = new Intent(context, AlarmHelperReceiver.class)
                .setAction(global ? "com.alvotia.core.AlarmTriggeredEvent"
                        : "com.inlocomedia.android.core.AlarmTriggeredEvent")
                .setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, global ? 88 : 99, intent, AttributeMap.addMutableFlag(flags));
    }

    /** Arms the system alarm for the earliest pending entry, or cancels it when nothing is pending. */
    public synchronized void persist() {
        Context context = CoreUtils.appContext;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        if (alarms == null || alarms.isEmpty()) {
            PendingIntent pending = createAlarmIntent(context, PendingIntent.FLAG_NO_CREATE);
            if (pending != null) {
                alarmManager.cancel(pending);
                pending.cancel();
            }
            return;
        }
        TimedEntry2 earliest = Collections.min(alarms.values());
        PendingIntent pending = createAlarmIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            if (enabled.get() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, earliest.timeMillis, pending);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, earliest.timeMillis, pending);
            }
        } catch (Throwable t) {
            CoreUtils.logErrorWithThrowable(TAG + ": could not set the alarm", t);
        }
    }

    /** Re-arms the system alarm from the alarms held now (after a reload or a settings change). */
    public synchronized void reschedule() {
        persist();
    }
}
