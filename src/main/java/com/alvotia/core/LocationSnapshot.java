/*
 * Compares a Location against the stored lastLocation field by field.
 */
package com.alvotia.core;

import android.location.Location;

public class LocationSnapshot {
    public Location lastLocation;

    /**
     * Returns true when both are null or are the same object, and false when only one is null.
     * Otherwise latitude, longitude, accuracy, fix time and provider must all match, with
     * providers equal or both null.
     */
    public boolean matchesLocation(Location location) {
        Location oldLocation = this.lastLocation;
        if (oldLocation == null && location != null) {
            return false;
        }
        if (location == null && oldLocation != null) {
            return false;
        }
        if (oldLocation == location) {
            return true;
        }
        // Coordinates and accuracy are compared with exact equality, so values differing only in
        // the last bit count as different.
        if (oldLocation.getLatitude() != location.getLatitude()) {
            return false;
        }
        if (this.lastLocation.getLongitude() != location.getLongitude()) {
            return false;
        }
        if (this.lastLocation.getAccuracy() != location.getAccuracy()) {
            return false;
        }
        if (this.lastLocation.getTime() != location.getTime()) {
            return false;
        }
        if (this.lastLocation.getProvider() != null) {
            return this.lastLocation.getProvider().equals(location.getProvider());
        }
        return location.getProvider() == null;
    }
}
