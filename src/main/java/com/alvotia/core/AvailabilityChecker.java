/*
 * Reports whether a location-backed feature can be used. It combines three checks: the enabled
 * flag of LocationCategories.location, a geofencing-client check computed once and cached in a
 * static field, and the session service's accuracy flag.
 */
package com.alvotia.core;

import android.content.Context;

public class AvailabilityChecker {
    /**
     * Null until the first isAvailable call that reaches it. After that it holds the computed
     * result for the life of the class.
     */
    public static Boolean cachedAvailable;

    static {
        CoreUtils.buildTag(AvailabilityChecker.class);
        cachedAvailable = null;
    }

    public static boolean isAvailable(Context context) {
        return LocationCategories.location.isEnabled() &&
            (cachedAvailable != null ? cachedAvailable : cacheAvailability(context)) &&
            (ServiceLocator.getSessionService().isAccurate());
    }

    public static boolean isActive(Context context) {
        return isAvailable(context) && ServiceLocator.getSessionService().isAccurate();
    }

    private static boolean cacheAvailability(Context context) {
        // The null check is repeated inside the class lock, so concurrent first callers run
        // hasGeofencingClient only once.
        synchronized (AvailabilityChecker.class) {
            if (cachedAvailable == null) {
                boolean available = AttributeMap.hasGeofencingClient(context);
                cachedAvailable = available;
            }
        }

        return cachedAvailable;
    }
}
