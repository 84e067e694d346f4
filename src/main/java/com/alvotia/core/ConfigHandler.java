package com.alvotia.core;

import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Reads the geofence transitions that Play Services delivers to {@link LocationReceiver} (forwarded on the bus as a
 * {@link KeyedBundle} keyed by the geofence action) and hands them, with the stored fences they concern, to the
 * listeners that registered geofences with {@link EventDispatcher2}.
 */
public class ConfigHandler extends WeakListener<KeyedBundle> {

    /** Extras Play Services puts in the geofence transition intent. */
    public static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    public static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    public final EventDispatcher2 owner;

    public ConfigHandler(EventDispatcher2 owner, ErrorReportingBase base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public void onEvent(KeyedBundle event) {
        if (!owner.enabled || !FallbackStrings.geofenceTransitionAction().equals(event.key)) {
            return;
        }
        Bundle extras = event.extras;
        if (extras == null || !extras.containsKey(EXTRA_TRANSITION)) {
            return;
        }
        int transition = extras.getInt(EXTRA_TRANSITION, -1);
        Location location = extras.getParcelable(EXTRA_TRIGGERING_LOCATION);

        Collection<SensorSnapshot> fences = new ArrayList<>();
        for (SensorSnapshot fence : loadGeofences()) {
            if (matches(fence, transition, location)) {
                fences.add(fence);
            }
        }
        if (fences.isEmpty()) {
            return;
        }

        Settings2.SettingsBuilder builder = new Settings2.SettingsBuilder();
        builder.version = transition;
        builder.profile = Profile.fromLocation(location);
        builder.entries = fences;
        builder.enabled = true;
        Settings2 result = new Settings2(builder);
        List<ComponentSubscriber<Settings2>> listeners = new ArrayList<>(new HashSet<>(owner.registeredListeners));
        if (!owner.isStopped() || !owner.isStarted()) {
            owner.dispatcher.dispatchAll(result, listeners);
        }
    }

    @Override
    public void onError(Status status) {
    }

    public final Collection<SensorSnapshot> loadGeofences() {
        GeofenceDbHelper helper = owner.eventDb;
        synchronized (helper) {
            Cursor cursor = null;
            try {
                cursor = helper.openDatabase().query(FallbackStrings.geofenceTableName());
                return cursor != null ? GeofenceDbHelper.readGeofences(cursor) : new ArrayList<SensorSnapshot>();
            } catch (Throwable e) {
                helper.helper.reportError(e);
                return new ArrayList<>();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                helper.helper.release();
            }
        }
    }

    /** Whether the transition concerns this fence: it monitors it, and the triggering location agrees with it. */
    public static boolean matches(SensorSnapshot fence, int transition, Location location) {
        if (fence.transitionTypes == null || (fence.transitionTypes & transition) == 0) {
            return false;
        }
        if (location == null || fence.latitude == null || fence.longitude == null || fence.radius == null) {
            return true;
        }
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), fence.latitude, fence.longitude, distance);
        boolean inside = distance[0] <= fence.radius + location.getAccuracy();
        // 2 is the exit transition: the device is then outside the fence
        return transition == 2 ? !inside : inside;
    }
}
