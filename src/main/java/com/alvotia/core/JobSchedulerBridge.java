/*
 * Adapts the Listener2 callbacks onto a StateCallback: event types and job ids pass straight
 * through as state calls, while job and request configs become ScheduleRequest objects aimed at
 * CommonReceiverJobService. Both config overloads return false without touching the callback when
 * ApiLevels reports no job scheduler support; otherwise they return the result of
 * jobScheduler.accepts.
 */
package com.alvotia.core;

import android.content.Context;

public class JobSchedulerBridge implements Listener2
{
	static
	{
		CoreUtils.buildTag(JobSchedulerBridge.class);
	}

	public final StateCallback jobScheduler;

	public JobSchedulerBridge(Context context, StateCallback jobScheduler)
	{
		CoreUtils.setApplicationContext(context);
		this.jobScheduler = jobScheduler;
	}

	@Override
	public void onEvent(final int type)
	{
		jobScheduler.setState(type);
	}

	@Override
	public boolean accept(int jobId)
	{
		return jobScheduler.isState(jobId);
	}

	@Override
	public boolean accept(final JobConfig jobConfig)
	{
		if (ApiLevels.isJobSchedulerSupported())
		{
			ScheduleRequest.Builder jobOptionBuilder = new ScheduleRequest.Builder();
			jobOptionBuilder.timestamp = jobConfig.timestamp;
			// The config's interval becomes startMs, and its timestamp, priority, label, extras
			// and secure flag carry over unchanged.
			jobOptionBuilder.startMs = jobConfig.intervalMillis;
			jobOptionBuilder.priority = jobConfig.priority;
			// limit is 2 for JobConfig requests and 1 for RequestConfig requests.
			jobOptionBuilder.limit = 2;
			jobOptionBuilder.enabled = Boolean.TRUE;
			jobOptionBuilder.name = jobConfig.label;
			jobOptionBuilder.extras = jobConfig.extras;
			jobOptionBuilder.variant = "job";
			jobOptionBuilder.owner = CommonReceiverJobService.class;
			jobOptionBuilder.cacheable = true;
			jobOptionBuilder.secure = jobConfig.secure;
			ScheduleRequest jobOptions = new ScheduleRequest(jobOptionBuilder);
			return jobScheduler.accepts(jobOptions);
		}
		return false;
	}

	@Override
	public boolean accept(RequestConfig requestConfig)
	{
		if (ApiLevels.isJobSchedulerSupported())
		{
			ScheduleRequest.Builder jobOptionBuilder = new ScheduleRequest.Builder();
			// Here the retry count goes into priority, the URL into label and the timeout into
			// endMs, and enabled becomes the secure flag.
			jobOptionBuilder.priority = requestConfig.retryCount;
			jobOptionBuilder.name = requestConfig.name;
			jobOptionBuilder.label = requestConfig.url;
			jobOptionBuilder.endMs = requestConfig.timeoutMillis;
			jobOptionBuilder.limit = 1;
			jobOptionBuilder.variant = "job";
			jobOptionBuilder.owner = CommonReceiverJobService.class;
			jobOptionBuilder.cacheable = true;
			jobOptionBuilder.secure = requestConfig.enabled;
			ScheduleRequest jobOptions = new ScheduleRequest(jobOptionBuilder);
			return jobScheduler.accepts(jobOptions);
		}
		return false;
	}

}
