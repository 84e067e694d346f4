package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationReceiver extends BroadcastReceiver {
    private static final String TAG = CoreUtils.buildTag(LocationReceiver.class);
    private BroadcastEventHandler receiverHandler;

    public LocationReceiver() {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (!SdkState.enabled.get()) return;

        if(receiverHandler == null) {
            receiverHandler = BroadcastEventHandler.getInstance();
        }

        final BroadcastEventHandler f_receiverHandler = receiverHandler;
        DelayedFinisher delayedFinisher = new DelayedFinisher(context, "Y2", this.goAsync());
        delayedFinisher.scheduleFinish();
        TrackingDispatcher.runWhenReady(context, new ServiceStarter2(f_receiverHandler, context, intent, delayedFinisher));
    }
}
