// Stand-in for Google Play Services' GeofencingClient (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the registered geofences with their PendingIntent (process-wide, as Play Services does), so tests can
 * read them. Nothing is ever triggered. The SDK calls the request methods by reflection.
 */
public class GeofencingClient {

    private static final Map<PendingIntent, List<Geofence>> ACTIVE = new LinkedHashMap<>();

    GeofencingClient() {
    }

    /** Adds the geofences for the intent; a geofence with a request id already registered replaces it. */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (ACTIVE) {
            List<String> ids = new ArrayList<>();
            for (Geofence geofence : request.geofences) {
                ids.add(geofence.getRequestId());
            }
            removeIds(ids);
            List<Geofence> forIntent = ACTIVE.get(pendingIntent);
            if (forIntent == null) {
                forIntent = new ArrayList<>();
                ACTIVE.put(pendingIntent, forIntent);
            }
            forIntent.addAll(request.geofences);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (ACTIVE) {
            ACTIVE.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> geofenceRequestIds) {
        synchronized (ACTIVE) {
            removeIds(geofenceRequestIds);
        }
        return Tasks.forResult(null);
    }

    private static void removeIds(List<String> ids) {
        Iterator<List<Geofence>> lists = ACTIVE.values().iterator();
        while (lists.hasNext()) {
            List<Geofence> geofences = lists.next();
            Iterator<Geofence> it = geofences.iterator();
            while (it.hasNext()) {
                if (ids.contains(it.next().getRequestId())) {
                    it.remove();
                }
            }
            if (geofences.isEmpty()) {
                lists.remove();
            }
        }
    }

    /** For tests: a copy of the active geofences per PendingIntent. */
    public static Map<PendingIntent, List<Geofence>> getActiveGeofences() {
        synchronized (ACTIVE) {
            Map<PendingIntent, List<Geofence>> copy = new LinkedHashMap<>();
            for (Map.Entry<PendingIntent, List<Geofence>> entry : ACTIVE.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }
    }
}
