package com.alvotia.core;

public class LocationPermissionChecker implements Runnable {
        public final ScanController.Holder holder;

        public LocationPermissionChecker(ScanController.Holder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            final ScanController msg = holder.controller;
            Boolean registered = null;
            try {
                if (msg.logger.getPreferences().contains("location_permission")) {
                    registered = msg.logger.getPreferences().getBoolean("location_permission");
                }
            } catch (IllegalArgumentException e) {
                // the stored value cannot be read, so it is dropped
                msg.logger.getPreferences().remove("location_permission").commit();
            }
            final Boolean availability = msg.taskRunner.isGranted();

            if (!availability.equals(registered)) {
                final BooleanValue3 payload = new BooleanValue3(availability);
                msg.logger.getPreferences().putBoolean("location_permission", availability).commit();
                msg.storage.update(availability, new PermissionUpdateCallback(msg, payload));
            }
        }
    }
