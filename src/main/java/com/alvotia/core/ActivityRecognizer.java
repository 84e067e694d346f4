/*
 * Gets the activity recognition client from Google Play services after passing the context to
 * CoreUtils. Three methods look up the client's methods by name through reflection and return the
 * resulting Task, or null when the lookup or the call throws.
 */
package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public class ActivityRecognizer {
	static {
		CoreUtils.buildTag(ActivityRecognizer.class);
	}

	/**
	 * Typed as Object, so its methods are reached only through reflection in the methods below.
	 */
	public final Object client;

	public ActivityRecognizer(final Context context) {
		CoreUtils.setApplicationContext(context);
		this.client = ActivityRecognition.getClient(context);
	}

	// Called reflectively so that a missing method yields null instead of a crash.
	public Task<Void> removeUpdates(PendingIntent updateIntent) {
		try {
			Method taskMethod = client.getClass().getMethod("removeActivityUpdates", PendingIntent.class);
			return (Task<Void>) taskMethod.invoke(client, updateIntent);
		} catch (Throwable ignored) {
		}

	    return null;
	}

	/**
	 * Callers must check for null before attaching listeners, because any Throwable is swallowed,
	 * including a failure inside the invoked method itself.
	 */
	public Task<Void> requestUpdates(ActivityTransitionRequest request, PendingIntent updateIntent) {
		try {
			Method taskMethod = client.getClass().getMethod("requestActivityTransitionUpdates",
					ActivityTransitionRequest.class, PendingIntent.class);
			return (Task<Void>) taskMethod.invoke(client, request, updateIntent);
		} catch (Throwable ignored) {
		}

		return null;
	}

	public Task<Void> removeTransitionUpdates(PendingIntent updateIntent) {

		try {
			Method taskMethod = client.getClass().getMethod("removeActivityTransitionUpdates", PendingIntent.class);
			return (Task<Void>) taskMethod.invoke(client, updateIntent);
		} catch (Throwable ignored) {
		}

        return null;
    }
}
