/*
 * Task that JobTriggeredService posts when the system starts a job: it initializes RegionStore,
 * reads the job's extras and hands a ScheduledJobTask for the job id to a TaskRunner. It keeps the
 * service and the job parameters so that task can report jobFinished afterwards. Any Throwable
 * raised here is swallowed.
 */
package com.alvotia.core;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.BaseBundle;

@SuppressWarnings("WeakerAccess") public class JobRunnable extends AbstractVoidTask
{

    final Context context;
    final JobParameters parameters;
    final JobTriggeredService service;

    JobRunnable(final JobTriggeredService service, final Context context, final JobParameters parameters)
    {
        super();
        this.service = service;
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public void run()
    {
        try
        {
            // Runs before isGlobal is read below, since that call picks the extras key.
            RegionStore.getInstance().initialize( this.context );
            BaseBundle jobData = this.parameters.getExtras();

            if(jobData.isEmpty())
                // Fall back to the transient extras when the regular extras are empty.
                jobData = this.parameters.getTransientExtras();

            // The extras key differs depending on whether RegionStore reports global mode.
            final String jobDescription = jobData
                .getString( RegionStore.getInstance().isGlobal() ? "com.alvotia.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION" : "com.inlocomedia.android.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION" );
            new TaskRunner.Builder().addStep( new ScheduledJobTask( this, this.parameters.getJobId() ) )
                    .build();
        }
        catch (final Throwable t)
        {
            // ignore
        }
    }
}
