/*
 * Runs on the SDK executor for one alarm broadcast. It initializes RegionStore and picks the
 * expected action name by whether the store reports global. When the received action matches, it
 * queues an AlarmTriggerRunnable that uses this task's context and pending result.
 */
package com.alvotia.core;

import android.content.Context;

public class AlarmTriggerTask extends AbstractVoidTask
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
            RegionStore flavor = RegionStore.getInstance();
            flavor.initialize(context);
            String alarmEvent = RegionStore.getInstance().isGlobal()
                    ? "com.alvotia.core.AlarmTriggeredEvent"
                    : "com.inlocomedia.android.core.AlarmTriggeredEvent";

            if (alarmEvent.equals(action)) {
                new TaskRunner.Builder().addStep(new AlarmTriggerRunnable(this)).build();
            }
        } catch (Throwable throwable) {
            pendingResult.finishNow();
            return;
        }
    }
}
