package com.alvotia.core;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

public class ActivityTransitionFailureListener implements OnFailureListener
{
	public final ActivityTransitionController controller;
	public final Set<IntPair3> transitions;

	public ActivityTransitionFailureListener(ActivityTransitionController transitionController, Set<IntPair3> userTransitions)
	{
		this.controller = transitionController;
		this.transitions = userTransitions;
	}

	@Override
	public void onFailure(Exception e)
	{
		if (controller.callbackHost != null)
		{
			controller.callbackHost.post(new FailureNotifier(this, e));
		}
		else
		{
			controller.retryRequest(transitions);
		}
	}
}
