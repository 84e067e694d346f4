package com.alvotia.core;

import android.content.Context;

/**
 * Cancels the jobs and the alarm that the common SDK scheduled for this flavour.
 */
public class JobAlarmCleaner implements Runnable {

    public final Context context;

    public JobAlarmCleaner(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (RegionStore.getInstance().isGlobal()) {
            SchedulerHelper.cancelJobs(context, SchedulerHelper.secondaryJobIds);
            SchedulerHelper.cancelAlarm(context, "com.alvotia.core.AlarmTriggeredEvent", 88);
        } else {
            SchedulerHelper.cancelJobs(context, SchedulerHelper.primaryJobIds);
            SchedulerHelper.cancelAlarm(context, "com.inlocomedia.android.core.AlarmTriggeredEvent", 99);
        }
    }
}
