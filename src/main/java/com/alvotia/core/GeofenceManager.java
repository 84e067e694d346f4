/*
 * Removes geofences tied to a PendingIntent through the Play services geofencing client. The
 * client is held as Object, and its removeGeofences method is looked up and invoked by reflection.
 * Any failure during the lookup or the call makes the method return null instead of a Task.
 */
package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

public class GeofenceManager {

    public final Object geofencingClient;

    static {
        CoreUtils.buildTag(GeofenceManager.class);
    }

    public GeofenceManager(Context context) {
        CoreUtils.setApplicationContext(context);
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    public Task<Void> removeGeofences(PendingIntent geofencePendingIntent) {
        try {
            return  (Task<Void>) geofencingClient.getClass()
                    .getMethod("removeGeofences", PendingIntent.class)
                    .invoke(geofencingClient, geofencePendingIntent);
        } catch (Throwable t) {
            return null;
        }
    }
}
