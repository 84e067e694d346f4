/*
 * Startup hook that either forwards option-based initialization to LocationCategories.sdk or, on a
 * plain start, withdraws geofence, activity-recognition and activity-transition registrations
 * aimed at LocationReceiver. Each removal rebuilds a broadcast PendingIntent with the same
 * receiver class, action and request code, so the intent matches the one used at registration.
 * Request codes 0, 10 and 13 keep the three intents distinct.
 */
package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alvotia.AlvotiaOptions;

public class DefaultSettings implements SdkInitializer2 {
    static {
        String str = CoreUtils.buildTag(DefaultSettings.class);
    }


    @Override
    public void startWithOptions(final Context context, final AlvotiaOptions options) {
        LocationCategories.sdk.initialize(context, options);
    }

    @Override
    public void start(final Context context) {

        // Any Throwable ends start silently, so a failure in the geofence section also skips both
        // activity removals.
        try {
            // Each section runs only when AttributeMap reports that the matching client is
            // available; otherwise that removal is skipped.
            if (AttributeMap.hasGeofencingClient(context)) {
                final GeofenceManager g = new GeofenceManager(context);
                int flags = ReceiverActions.NO_FLAGS;
                String action = FallbackStrings.geofenceTransitionAction();
                Intent to = new Intent(context, LocationReceiver.class);
                to.setAction(action);
                // FLAG_UPDATE_CURRENT is passed through AttributeMap.addMutableFlag before
                // getBroadcast, so these flags must agree with the ones used at registration for
                // the intent to match.
                g.removeGeofences(PendingIntent.getBroadcast(context, 0, to, AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
            }

            if (AttributeMap.hasActivityTransition(context)) {
                final ActivityRecognizer g2 = new ActivityRecognizer(context);
                {
                    int flags = ReceiverActions.NO_FLAGS;
                    String action = FallbackStrings.activityRecognitionAction();
                    Intent to2 = new Intent(context, LocationReceiver.class);
                    to2.setAction(action);
                    // Request code 10 with the activity-recognition action identifies the
                    // recognition-updates intent.
                    g2.removeUpdates(PendingIntent.getBroadcast(context, 10, to2, AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
                }{
                    String action = FallbackStrings.activityTransitionAction();
                    Intent to3 = new Intent(context, LocationReceiver.class);
                    to3.setAction(action);
                    // Request code 13 with the transition action identifies a separate intent,
                    // which is removed through removeTransitionUpdates.
                    g2.removeTransitionUpdates(PendingIntent.getBroadcast(context, 13, to3, AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
