package com.alvotia.core;

import android.content.Context;

public class AvailabilityChecker {
    public static Boolean cachedAvailable;

    static {
        CoreUtils.buildTag(AvailabilityChecker.class);
        cachedAvailable = null;
    }

    public static boolean isAvailable(Context context) {
        return Threads.location.isEnabled() &&
            (cachedAvailable != null ? cachedAvailable : cacheAvailability(context)) &&
            (ServiceLocator.getSessionService().isReady());
    }

    public static boolean isActive(Context context) {
        return isAvailable(context) && ServiceLocator.getSessionService().isReady();
    }

    private static boolean cacheAvailability(Context context) {
        synchronized (AvailabilityChecker.class) {
            if (cachedAvailable == null) {
                boolean available = DeviceUtils.hasGeofencingClient(context);
                cachedAvailable = available;
            }
        }

        return cachedAvailable;
    }
}
