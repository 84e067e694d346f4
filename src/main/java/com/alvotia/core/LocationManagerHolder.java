/*
 * Looks up the system LocationManager once from the given Context and keeps that reference for the
 * holder's lifetime.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.LocationManager;

public class LocationManagerHolder {
    public final LocationManager locationManager;

    public LocationManagerHolder(Context context)  {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
