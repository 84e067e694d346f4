package com.alvotia.core;

import android.location.Location;
import android.location.LocationManager;

public class LastKnownLocationProvider implements IdProvider {

    public final LocationSource locationManager;

    public final LocationProvider locationResolver;

    public LastKnownLocationProvider(LocationSource locationManager,
                                     LocationProvider locationResolver) {
        this.locationManager = locationManager;
        this.locationResolver = locationResolver;
    }

    @Override
    public TimestampedRecord resolveLocation(boolean fromApi) {
        Location gpsLocation
                = locationManager.getLastKnownLocation
                (LocationManager.GPS_PROVIDER);
        Location nwLocation
                = locationManager.getLastKnownLocation
                (LocationManager.NETWORK_PROVIDER);
        if (gpsLocation == null || nwLocation == null) {
            if (gpsLocation == null) {
                if (nwLocation == null) {
                    return locationResolver.resolveDefault(fromApi);
                }
                return locationResolver.resolve(nwLocation, fromApi);
            }
            return locationResolver.resolve(gpsLocation, fromApi);
        } else {
            if (gpsLocation.getTime() > nwLocation.getTime()) {
                return locationResolver.resolve(gpsLocation, fromApi);
            }
            return locationResolver.resolve(nwLocation, fromApi);
        }
    }

    @Override
    public Long getTimestamp() {
        return resolveLocation(false).timestamp;
    }
}
