package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Set;

public class ActivityTransitionController
{
	public static final int NO_FLAGS = 0;

	static
	{
		CoreUtils.buildTag(ActivityTransitionController.class);
	}

	public boolean active;
	public LooperHandler callbackHost;
	public TransitionCallback listener;
	public ActivityRecognizer transitionClient;
	public PendingIntent startIntent;
	public PendingIntent transitionIntent;

	public ActivityTransitionController(final Context appContext)
	{
		CoreUtils.setApplicationContext(appContext);
	}

	public interface TransitionCallback
	{

	}
	
	public void stopUpdates()
	{
		if (active && transitionClient != null)
		{
			transitionClient.removeUpdates(startIntent);
		}
	}

	public void configure(final LooperHandler host)
	{
		callbackHost = host;
		active = AttributeMap.hasActivityTransition(CoreUtils.appContext) && ServiceLocator.getSessionService().isReliable();

		if (active)
		{
			// Each broadcast uses its own request code so the two pending intents stay distinct
			Intent startAction = new Intent(CoreUtils.appContext, LocationReceiver.class);
			startAction.setAction(FallbackStrings.activityRecognitionAction());
			startIntent = PendingIntent.getBroadcast(CoreUtils.appContext, 10, startAction,
					AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));

			Intent transitionAction = new Intent(CoreUtils.appContext, LocationReceiver.class);
			transitionAction.setAction(FallbackStrings.activityTransitionAction());
			transitionIntent = PendingIntent.getBroadcast(CoreUtils.appContext, 13, transitionAction,
					AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));

			transitionClient = new ActivityRecognizer(CoreUtils.appContext);
		}
	}

	public void requestTransitions(final Set<IntPair3> userTransitions, final ResultCodeMapper mapper)
	{
		boolean fallback = true;
		if (active && transitionClient != null)
		{
			fallback = false;
			List<ActivityTransition> transitions = mapper.resolveTransitions(userTransitions);
			final ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

			Task<Void> requestResult = transitionClient.requestUpdates(request, transitionIntent);

			if (requestResult != null)
			{
				requestResult.addOnSuccessListener(new OnSuccessListener<Void>()
				{
					@Override
					public void onSuccess(Void voidResult)
					{
						if (callbackHost != null)
						{
							callbackHost.post(new Runnable()
							{
								@Override
								public void run()
								{
									notifySuccess();
								}
							});
						}
						else if (listener != null)
						{
							((ActivityRecognitionListener) listener).onTransitionUpdatesRegistered();
						}
					}
				});

				requestResult.addOnFailureListener(new ActivityTransitionFailureListener(this, userTransitions));
			}
			else
			{
				fallback = true;
			}
		}

		if (fallback)
		{
			retryRequest(userTransitions);
		}
	}

	public final void notifySuccess()
	{
		if (listener != null)
		{
			((ActivityRecognitionListener) listener).onTransitionUpdatesRegistered();
		}
	}

	public final void onUpdatesFailed()
	{
		if (callbackHost != null)
		{
			callbackHost.post(new Runnable()
			{
				@Override
				public void run()
				{
					notifyUpdatesFailed();
				}
			});
		}
		else
		{
			notifyUpdatesFailed();
		}
	}

	public final void notifyUpdatesFailed()
	{
		if (listener != null)
		{
			((ActivityRecognitionListener) listener).onUpdatesFailed();
		}
	}

	public final void retryRequest(final Set<IntPair3> userTransitions)
	{
		if (listener != null)
		{
			((ActivityRecognitionListener) listener).retryRequestAsync(userTransitions);
		}
	}
}
