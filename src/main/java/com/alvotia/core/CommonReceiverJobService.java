/*
 * Handles JobScheduler jobs by rebuilding an Intent from the job parameters and passing it, with a
 * DelayedFinisher whose finish is already scheduled, to an IntentActionHandler that
 * TrackingDispatcher runs once ready.
 */
package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

public class CommonReceiverJobService extends JobService {
    private static final String TAG = CoreUtils.buildTag(CommonReceiverJobService.class);
    private EventTracker2 receiverHandler;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!SdkState.enabled.get()) {
            return false;
        }
        // Fetched once per service instance and reused for later jobs.
        if (this.receiverHandler == null) {
            this.receiverHandler = EventTracker2.getInstance();
        }
        Intent intent = JobSchedulerUtils.buildJobIntent(params);
        this.receiverHandler.getClass();
        DelayedFinisher delayedFinisher = new DelayedFinisher(this, "", null);
        delayedFinisher.scheduleFinish();
        TrackingDispatcher.runWhenReady(getApplicationContext(), new IntentActionHandler(this.receiverHandler, intent, this, delayedFinisher));
        // False tells JobScheduler that no work remains, so the handed-off work is not held to
        // this job's lifetime.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
