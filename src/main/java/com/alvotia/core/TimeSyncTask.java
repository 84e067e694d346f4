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
                .add("time_interval")
                .add("system_current_time")
                .commit();
    }
}
