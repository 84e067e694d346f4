/*
 * Receives alarm broadcasts and, when the SDK is enabled, keeps the broadcast open with goAsync.
 * It then passes the work to an AlarmTriggerTask run on the ALVOTIA_THREAD executor.
 */
package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that hands alarm broadcasts over to the SDK's task runner.
 */
public class AlarmHelperReceiver extends BroadcastReceiver
{
    private static final String TAG = CoreUtils.buildTag(AlarmHelperReceiver.class);

    private static void postToAlvotiaThread(final AbstractVoidTask task)
    {
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.ALVOTIA_THREAD;
        builder.addStep(task).build();
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        // When SdkState.enabled is false the broadcast is dropped before goAsync, so there is no
        // pending result to finish.
        if (!SdkState.enabled.get()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final String action = intent.getAction();

        // goAsync has to be called during onReceive. The DelayedFinisher wrapping its result
        // travels with the task so that AlarmTriggerTask or AlarmTriggerRunnable can call
        // finishNow.
        final DelayedFinisher pendingResult = new DelayedFinisher(context, "AlarmHelperReceiver", goAsync());
        pendingResult.scheduleFinish();
        postToAlvotiaThread(new AlarmTriggerTask(this, appContext, action, pendingResult));
    }
}
