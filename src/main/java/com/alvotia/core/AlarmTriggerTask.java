package com.alvotia.core;

import android.content.Context;

public class AlarmTriggerTask extends Task2
{
    protected final String action;
    protected final DelayedFinisher pendingResult;
    protected final Context context;

    public AlarmTriggerTask(AlarmHelperReceiver alarmHelperReceiver, Context appContext, String action,
            DelayedFinisher pendingResult)
    {
        this.context = appContext;
        this.action = action;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run()
    {
        try {
            BuildFlavors flavor = BuildFlavors.getInstance();
            flavor.initialize(context);
            String alarmEvent = BuildFlavors.getInstance().usesNewActionNames()
                    ? "com.alvotia.core.AlarmTriggeredEvent"
                    : "com.inlocomedia.android.core.AlarmTriggeredEvent";

            if (alarmEvent.equals(action)) {
                new TaskRunner.Builder().steps(new AlarmTriggerRunnable(this)).build().start();
            }
        } catch (Throwable throwable) {
            pendingResult.finishNow();
            return;
        }
    }
}
