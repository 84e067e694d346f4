/*
 * Abstracts location provider access: checking providers, requesting continuous or single updates
 * delivered on a given Looper, removing a listener, and reading the last known fix.
 */
package com.alvotia.core;

import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

public interface LocationSource {

    boolean isProviderEnabled(String providerName);

    void removeUpdates(LocationListener listener);

    void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper);

    boolean hasAnyProvider();

    boolean requestSingleUpdate(String provider, LocationListener listener, Looper looper);

    boolean isLocationAvailable();

    Location getLastKnownLocation(String provider);

}
