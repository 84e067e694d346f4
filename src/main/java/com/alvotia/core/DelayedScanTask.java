package com.alvotia.core;

/**
 * Runs a moment after a permission change (see {@link ScanController}): when the location permission changed since
 * last seen, it keeps the new state in the location permission registry and, once granted, starts the location
 * collection.
 */
public class DelayedScanTask implements Runnable {

    public static final String LOCATION_PERMISSION_KEY = "location_permission";

    public final ScanController controller;

    public DelayedScanTask(ScanController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PrefsManager.PrefsEditor registry = controller.logger.createRegistry();
        Boolean had = null;
        try {
            if (registry.containsKey(LOCATION_PERMISSION_KEY)) {
                had = registry.getBoolean(LOCATION_PERMISSION_KEY);
            }
        } catch (IllegalArgumentException e) {
            // Stored value is unreadable; drop it
            registry.remove2(LOCATION_PERMISSION_KEY).commit();
        }
        boolean allowed = controller.taskRunner.hasPermission();
        if (had == null || had != allowed) {
            registry.putBoolean(LOCATION_PERMISSION_KEY, allowed).commit();
            if (allowed) {
                controller.storage.start();
            }
        }
    }
}
