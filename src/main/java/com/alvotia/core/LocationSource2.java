package com.alvotia.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class LocationSource2 implements LocationSource {

    public static final String TAG = CoreUtils.buildTag(LocationSource2.class);
    public static final List<String> GPS_PROVIDERS = Collections.singletonList(LocationManager.GPS_PROVIDER);
    public final LocationManager locationManager;
    public final LocationPolicy locationPolicy;
    public final EventLogger logger;

    public LocationSource2(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.locationManager = (LocationManager) Builder.getContext(builder).getSystemService(Context.LOCATION_SERVICE);
        this.locationPolicy = Builder.getLocationPolicy(builder);
        this.logger = Builder.getLogger(builder);
    }

    @Override
    public boolean hasAnyProvider() {
        return locationManager != null;
    }

    @Override
    public void requestLocationUpdates(String provider, long minTime, float minDistance,
                                       LocationListener listener, Looper looper) {
        try {
            if (locationManager != null && isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, minTime,
                        minDistance, listener, looper);
            }
        } catch (Throwable e) {
            logger.log(TAG, e, LocationCategories.location, false);
        }
    }

    @Override
    public void removeUpdates(LocationListener listener) {
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(listener);
            }
        } catch (Throwable e) {
            logger.log(TAG, e, LocationCategories.location, false);
        }
    }

    @Override
    public Location getLastKnownLocation(String provider) {
        if (locationManager != null && isProviderEnabled(provider)) {
            try {
                return locationManager.getLastKnownLocation(provider);
            } catch (Throwable e) {
                logger.log(TAG, e, LocationCategories.location, false);
            }
        }

        return null;
    }

    @Override
    public boolean requestSingleUpdate(String provider, LocationListener listener, Looper looper) {
        try {
            if (locationManager != null && isProviderEnabled(provider)) {
                locationManager.requestSingleUpdate(provider, listener, looper);
                return true;
            }
        } catch (Throwable e) {
            logger.log(TAG, e, LocationCategories.location, false);
        }
        return false;
    }

    @Override
    public boolean isProviderEnabled(String provider) {
        if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
            return locationPolicy.isLocationEnabled();
        }
        return locationManager != null &&
                (GPS_PROVIDERS.contains(provider)
                        ? locationPolicy.isLocationEnabled() && locationManager.isProviderEnabled(provider)
                        : locationPolicy.isTrusted() && locationManager.isProviderEnabled(provider));
    }

    @Override
    public boolean isLocationAvailable() {
        if (locationManager != null &&
                (
                        (isProviderEnabled(LocationManager.GPS_PROVIDER)) ||
                                (isProviderEnabled(LocationManager.NETWORK_PROVIDER)))) {
            return true;
        }
        return false;
    }

    public static class Builder {
        public Context context;
        public LocationPolicy locationPolicy;
        public EventLogger logger;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLocationPolicy(LocationPolicy locationPolicy) {
            this.locationPolicy = locationPolicy;
            return this;
        }

        public Builder setLogger(EventLogger logger) {
            this.logger = logger;
            return this;
        }

        public LocationSource2 build() {
            return new LocationSource2(this);
        }

        public static LocationPolicy getLocationPolicy(Builder builder) {
            return builder.locationPolicy;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static EventLogger getLogger(Builder builder) {
            return builder.logger;
        }
    }
}
