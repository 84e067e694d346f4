package com.alvotia.core;

public class FailureNotifier implements Runnable
{
	public final ActivityTransitionFailureListener failureListener;
	public final Exception exception;

	public FailureNotifier(ActivityTransitionFailureListener failureListener, Exception exception)
	{
		this.failureListener = failureListener;
		this.exception = exception;
	}

	@Override
	public void run()
	{
		failureListener.controller.retryRequest(failureListener.transitions);
	}
}
