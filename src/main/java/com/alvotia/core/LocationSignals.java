package com.alvotia.core;

import android.content.Context;
import android.location.Location;

import java.util.List;

/**
 * The location policy of the SDK: which location sources it may use now, from the permissions the app holds
 * (read through {@link FeatureFlags2}), the app state, and checks on each location fix.
 */
public class LocationSignals implements LocationPolicy {

    public static final float MAX_ACCURACY_METERS = 5000.0f;

    public final Context context;
    public final FeatureFlags2 signalProvider;
    public final LocationProvider locationFilter;

    static {
        CoreUtils.buildTag(LocationSignals.class);
    }

    public LocationSignals(Builder builder) {
        this.context = builder.context;
        this.signalProvider = builder.signalProvider;
        this.locationFilter = builder.locationFilter;
    }

    /**
     * Whether the location SDK was given the credentials (the app id) it needs to run.
     */
    public static boolean isProviderAvailable(Context context) {
        LocationAuthenticationIdData credentials = PermissionChecker2.instance;
        if (credentials == null && context != null) {
            credentials = new LocationAuthenticationIdData(context);
        }
        try {
            ApiLevels.checkAuthenticationId(credentials);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION granted
    @Override
    public boolean hasPermission() {
        return signalProvider.isVerbose() || signalProvider.isDebugEnabled();
    }

    @Override
    public boolean isForeground() {
        return "FOREGROUND".equals(EventBus2.getMetricsService().getName());
    }

    // fine location usable in the current app state (GPS and passive providers)
    @Override
    public boolean isLocationEnabled() {
        return signalProvider.isRecognitionEnabled();
    }

    // this app may provide mock locations
    @Override
    public boolean isMocked() {
        try {
            return new MockLocationChecker(context).isMockLocationEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    // ACCESS_WIFI_STATE granted
    @Override
    public boolean isIndoor() {
        return signalProvider.isNetworkAllowed();
    }

    // background location granted
    @Override
    public boolean isAccurate() {
        return signalProvider.isLocationAllowed();
    }

    // Bluetooth scans allowed
    @Override
    public boolean isFresh() {
        return signalProvider.isTransitionEnabled();
    }

    // coarse or fine location usable in the current app state (network provider)
    @Override
    public boolean isTrusted() {
        return signalProvider.isActivityEnabled();
    }

    // CHANGE_WIFI_STATE granted
    @Override
    public boolean isMoving() {
        return signalProvider.isLocationEnabled();
    }

    // activity recognition granted
    @Override
    public boolean isReliable() {
        return signalProvider.isEncrypted();
    }

    // a fix precise enough to be used
    @Override
    public boolean isNearby(Location location) {
        return location != null && location.hasAccuracy() && location.getAccuracy() <= MAX_ACCURACY_METERS;
    }

    // whether the fix comes from a mock provider
    @Override
    public boolean isValidLocation(Location location) {
        if (location == null) {
            return false;
        }
        if (locationFilter instanceof RiskSignals) {
            return ((RiskSignals) locationFilter).isMockLocation(location);
        }
        return ApiLevels.isAtLeastS() ? location.isMock() : location.isFromMockProvider();
    }

    // the permissions the app declares
    @Override
    public List<String> getRecentLocations() {
        return signalProvider.getNames();
    }

    public static class Builder {
        public Context context;
        public FeatureFlags2 signalProvider;
        public LocationProvider locationFilter;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withSignalProvider(FeatureFlags2 signalProvider) {
            this.signalProvider = signalProvider;
            return this;
        }

        public Builder withLocationFilter(LocationProvider locationFilter) {
            this.locationFilter = locationFilter;
            return this;
        }

        public LocationSignals build() {
            return new LocationSignals(this);
        }
    }
}
