// Stand-in for Google Play Services' ActivityRecognitionClient (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the PendingIntents registered for activity updates and for transition updates (process-wide, as Play
 * Services does), so tests can read them and send the intents themselves. The SDK calls these by reflection.
 */
public class ActivityRecognitionClient {

    private static final Map<PendingIntent, Long> UPDATES = new LinkedHashMap<>();
    private static final Map<PendingIntent, ActivityTransitionRequest> TRANSITIONS = new LinkedHashMap<>();

    ActivityRecognitionClient() {
    }

    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        synchronized (UPDATES) {
            UPDATES.put(callbackIntent, detectionIntervalMillis);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        synchronized (UPDATES) {
            UPDATES.remove(callbackIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent callbackIntent) {
        synchronized (TRANSITIONS) {
            TRANSITIONS.put(callbackIntent, request);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent callbackIntent) {
        synchronized (TRANSITIONS) {
            TRANSITIONS.remove(callbackIntent);
        }
        return Tasks.forResult(null);
    }

    /** For tests: the intents registered for activity updates, with their detection interval in millis. */
    public static Map<PendingIntent, Long> getUpdatesIntents() {
        synchronized (UPDATES) {
            return new LinkedHashMap<>(UPDATES);
        }
    }

    /** For tests: the intents registered for transition updates, with their request. */
    public static Map<PendingIntent, ActivityTransitionRequest> getTransitionIntents() {
        synchronized (TRANSITIONS) {
            return new LinkedHashMap<>(TRANSITIONS);
        }
    }
}
