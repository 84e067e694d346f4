/*
 * Contract for querying location conditions: ten argument-free boolean checks, two boolean checks
 * against a given Location, and a list of recent locations given as strings.
 */
package com.alvotia.core;

import android.location.Location;

import java.util.List;

public interface LocationPolicy
{

    public abstract boolean hasPermission();
    public abstract boolean isForeground();
    public abstract boolean isLocationEnabled();
    public abstract boolean isMocked();
    public abstract boolean isIndoor();
    public abstract boolean isAccurate();
    public abstract boolean isFresh();
    public abstract boolean isTrusted();
    public abstract boolean isMoving();
    public abstract boolean isReliable();

    public abstract boolean isNearby(Location location);
    public abstract boolean isValidLocation(Location location);

    public abstract List<String> getRecentLocations();

}
