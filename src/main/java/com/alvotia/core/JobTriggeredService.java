/*
 * JobService entry point: each started job is wrapped in a JobRunnable and posted to a TaskRunner
 * on the ALVOTIA_THREAD executor, so onStartJob returns without doing the work on the calling
 * thread.
 */
package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobTriggeredService extends JobService
{
    private static final String TAG = CoreUtils.buildTag(JobTriggeredService.class );

    private static void postToAlvotiaThread(final AbstractVoidTask jobRunnable)
    {
        final TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.ALVOTIA_THREAD;
        builder.addStep( jobRunnable ).build();
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters)
    {
        try
        {
            if (!SdkState.initialized.get())
            {
                // false tells the system no work is pending, so no jobFinished call is expected
                // for this job.
                return false;
            }
            postToAlvotiaThread( new JobRunnable( this, getApplicationContext(), jobParameters ) );
        }
        catch (final Throwable t)
        {
            // ignore
        }
        // true means the work continues on another thread and ScheduledJobTask reports jobFinished
        // later.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters)
    {
        // true asks the system to reschedule a job that was stopped early.
        return true;
    }
}
