/*
 * Manages one JobScheduler job that runs LocationJobService, with an id chosen by region from
 * RegionStore. initialize cancels that job. attach schedules it with a zero override deadline, so
 * it may run at once. Both return early when ApiLevels reports the platform is not supported or
 * the scheduler service is unavailable.
 */
package com.alvotia.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public class LocationJobScheduler implements ContextInitializer {
    private static final String TAG = CoreUtils.buildTag(LocationJobScheduler.class);

    @Override
    public void initialize(Context context) {
        if (!ApiLevels.isSupported())
            return;

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            boolean isGlobalRegion = RegionStore.getInstance().isGlobal();
            // the job id depends on the region
            scheduler.cancel(isGlobalRegion ? 354515 : 465626);
        }
    }

    @Override
    public void attach(Context context) {
        if (!ApiLevels.isSupported()) return;

        // No job is scheduled while LocationJobService reports that it is already running.
        if (LocationJobService.isJobServiceRunning()) {
            return;
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            ComponentName component = new ComponentName(context, LocationJobService.class);
            boolean isGlobalRegion = RegionStore.getInstance().isGlobal();
            // Must use the same region-based id as initialize so that a later cancel targets this
            // job.
            JobInfo building = new JobInfo.Builder(isGlobalRegion ? 354515 : 465626, component).setOverrideDeadline(0).build();
            jobScheduler.schedule(building);
        }
    }

}
