/*
 * Clears the time_interval and system_current_time entries from the registry that SchedulerHelper
 * returns for the time provider class name, then commits.
 */
package com.alvotia.core;

import android.content.Context;

public class TimeSyncTask implements Runnable {
    public final Context context;

    public TimeSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SchedulerHelper.getRegistry(context, SdkUtils.getTimeProviderClassName())
                .remove("time_interval")
                .remove("system_current_time")
                .commit();
    }
}
