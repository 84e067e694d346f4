package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ReceiverActions
{
	public static final int NO_FLAGS = 0;

	static
	{
		CoreUtils.buildTag(ReceiverActions.class);
	}
	
	public static PendingIntent createGeofenceIntent(final Context context)
	{
		Intent intent = new Intent(context, LocationReceiver.class);
		intent.setAction(FallbackStrings.geofenceTransitionAction());

		return PendingIntent.getBroadcast(context, 0, intent,
				AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public static String locationSchedulerAction()
	{
		return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.LOCATION_SCHEDULER"
				: "com.inlocomedia.android.location.LOCATION_SCHEDULER";
	}

	public static String alarmReceiverAction()
	{
		return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.LOCATION_SCHEDULER_ALARM"
				: "com.inlocomedia.android.location.LOCATION_SCHEDULER_ALARM";
	}

	public static String actionLabel(String action)
	{
		String label;

		if (action.equals(FallbackStrings.geofenceTransitionAction()))
		{
			label = "[Google Geofence Transition]";
		}
		else if (action.equals(FallbackStrings.visitsPredictorAction()))
		{
			label = "[VisitsPredictor]";
		}
		else if (action.equals(FallbackStrings.visitsPredictorRecoveryAction()))
		{
			label = "[VisitsPredictor Recovery]";
		}
		else if (action.equals(FallbackStrings.locationRecoveryAction()))
		{
			label = "[Location Recovery]";
		}
		else if (action.equals(Intent.ACTION_BOOT_COMPLETED))
		{
			label = "[BOOT COMPLETED]";
		}
		else if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED))
		{
			label = "[AIRPLANE MODE CHANGED]";
		}
		else if (action.equals(FallbackStrings.activityRecognitionAction()))
		{
			label = "[Activity Recognition]";
		}
		else if (action.equals(FallbackStrings.activityTransitionAction()))
		{
			label = "[Activity Transition]";
		}
		else if (action.equals(FallbackStrings.gpsScanAction()))
		{
			label = "[GPS Scan]";
		}
		else if (action.equals(FallbackStrings.networkAvailableAction()))
		{
			label = "[VisitsClient Network Available]";
		}
		else
		{
			label = "[Unrecognized]";
		}

		return label;
	}
}
