/*
 * Compares the current location permission with the value last stored under location_permission,
 * and acts only when it has changed. It then stores the new value, sends it as a BooleanValue3
 * through the controller's registry, and starts storage if permission is granted.
 */
package com.alvotia.core;

public class LocationPermissionChecker implements Runnable {
        public final ScanController controller;

        public LocationPermissionChecker(ScanController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            final ScanController msg = controller;
            Boolean registered = null;
            try {
                if (msg.logger.createRegistry().containsKey("location_permission")) {
                    registered = msg.logger.createRegistry().getBoolean("location_permission");
                }
            } catch (IllegalArgumentException e) {
                // the stored value cannot be read, so it is dropped
                msg.logger.createRegistry().remove2("location_permission").commit();
            }
            final Boolean availability = msg.taskRunner.hasPermission();

            // With nothing stored, registered is null, so the first run always counts as a change
            // and is dispatched.
            if (!availability.equals(registered)) {
                final BooleanValue3 payload = new BooleanValue3(availability);
                msg.logger.createRegistry().putBoolean("location_permission", availability).commit();
                msg.registry.dispatch(payload);
                if (availability) {
                    msg.storage.start();
                }
            }
        }
    }
