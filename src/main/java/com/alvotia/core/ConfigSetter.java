package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Drops what the other SDK of an app that carried both (see {@link RegionStore#getRegionSource()}) left registered
 * with Play Services: its geofences, and its activity updates and transitions. The pending intents are built the
 * way {@link DefaultSettings} builds them (request codes 0, 10 and 13), under the actions given.
 */
public class ConfigSetter {

    static {
        CoreUtils.buildTag(ConfigSetter.class);
    }

    /** Removes the geofences registered under the geofence transition action given. */
    public static void reset(Context context, String geofenceAction) {
        try {
            if (AttributeMap.hasGeofencingClient(context)) {
                GeofenceManager geofenceManager = new GeofenceManager(context);
                Intent intent = new Intent(context, LocationReceiver.class);
                intent.setAction(geofenceAction);
                geofenceManager.removeGeofences(PendingIntent.getBroadcast(context, 0, intent,
                        AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
            }
        } catch (Throwable ignored) {
        }
    }

    /** Removes the activity updates and the activity transition updates registered under the actions given. */
    public static void resetTo(Context context, String recognitionAction, String transitionAction) {
        try {
            if (AttributeMap.hasActivityTransition(context)) {
                ActivityRecognizer recognizer = new ActivityRecognizer(context);
                Intent updatesIntent = new Intent(context, LocationReceiver.class);
                updatesIntent.setAction(recognitionAction);
                recognizer.removeUpdates(PendingIntent.getBroadcast(context, 10, updatesIntent,
                        AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));

                Intent transitionsIntent = new Intent(context, LocationReceiver.class);
                transitionsIntent.setAction(transitionAction);
                recognizer.removeTransitionUpdates(PendingIntent.getBroadcast(context, 13, transitionsIntent,
                        AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
            }
        } catch (Throwable ignored) {
        }
    }
}
