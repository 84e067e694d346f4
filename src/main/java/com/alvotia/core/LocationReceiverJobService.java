package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

public class LocationReceiverJobService extends JobService {
    private static final String TAG = CoreUtils.buildTag(LocationReceiverJobService.class);
    private BroadcastEventHandler receiverHandler;

    public LocationReceiverJobService() {
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (!SdkState.enabled.get()) return false;

        if (this.receiverHandler == null) {
            this.receiverHandler = BroadcastEventHandler.getInstance();
        }


        final BroadcastEventHandler f_receiverHandler = this.receiverHandler;
        Intent intent = JobSchedulerUtils.buildJobIntent(params);
        DelayedFinisher delayedFinisher = new DelayedFinisher(this, "Y2", null);
        delayedFinisher.scheduleFinish();
        TrackingDispatcher.runWhenReady(this, new ServiceStarter2(f_receiverHandler, this, intent, delayedFinisher));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
