package com.alvotia.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;

public class CallStateMonitor
{
	@SuppressWarnings("unused")
	private static final String TAG = CoreUtils.buildTag(CallStateMonitor.class);
	public final FeatureFlags2 featureFlags;
	public PhoneStateListener legacyListener;
	public CallStateCallback callback;
	public CallStateObserver observer;
	public boolean registered = false;
	public final Context context;

	public CallStateMonitor(Context context, FeatureFlags2 featureFlags)
	{
		this.featureFlags = featureFlags;
		this.context = context;
		if (ApiLevels.supportsTelephonyCallback())
		{
			callback = new CallStateCallback()
			{
				@Override
				public void onCallStateChanged(final int state)
				{
					CallStateObserver current = observer;
					if (current != null)
					{
						CallStateBridge relay = (CallStateBridge) current;
						LooperHandler looper = relay.manager.handler;
						PendingEventTask task = new PendingEventTask(relay, state);
						if (looper.started)
						{
							looper.handler.post(task);
						}
					}
				}
			};
		}
		else
		{
			legacyListener = new PhoneStateListener()
			{
				@Override
				public void onCallStateChanged(int state, String phoneNumber)
				{
					CallStateObserver current = observer;
					if (current != null)
					{
						CallStateBridge relay = (CallStateBridge) current;
						LooperHandler looper = relay.manager.handler;
						PendingEventTask task = new PendingEventTask(relay, state);
						if (looper.started)
						{
							looper.handler.post(task);
						}
					}
				}
			};
		}
	}

	public interface CallStateObserver
	{
	}

	public abstract static class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener
	{
		public CallStateCallback()
		{
		}
	}
}
