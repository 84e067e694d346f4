package com.alvotia.core;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateProvider implements Token2 {

    public final WifiManager wifiManager;

    public final LocationManager locationManager;

    public final ConnectivityManager connectivityManager;

    public final ConsentManager2 consentManager;

    public final FeatureFlags2 featureFlags;

    public final ResultListener resultListener;

    public final ResultCallback4 resultCallback;

    public DeviceStateProvider(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        wifiManager = (WifiManager) Builder.getContext(builder).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) Builder.getContext(builder).getSystemService(Context.LOCATION_SERVICE);
        connectivityManager = (ConnectivityManager) Builder.getContext(builder).getSystemService(Context.CONNECTIVITY_SERVICE);
        consentManager = Builder.getConsentManager(builder);
        featureFlags = Builder.getFeatureFlags(builder);
        resultCallback = Builder.getResultCallback(builder);
        resultListener = Builder.getResultListener(builder);
    }

    public final boolean hasLocationPermission() {
        return featureFlags.isVerbose() || featureFlags.isDebugEnabled();
    }

    public List<SizeFlagPair> getSignals() {
        List<SizeFlagPair> signals = new ArrayList<>();
        boolean wifiService = wifiManager != null && (wifiManager.isWifiEnabled() ||
                (featureFlags.isBackgroundAllowed() && ApiLevels.isScanAlwaysAvailableSupported() && wifiManager.isScanAlwaysAvailable()));
        signals.add(new SizeFlagPair(3, wifiService));

        boolean hasLocationManager = locationManager != null;
        boolean isGpsProviderEnabled = hasLocationManager && featureFlags.isVerbose() &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = hasLocationManager &&
                hasLocationPermission() && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean locationService = isGpsProviderEnabled || isNetworkProviderEnabled;
        signals.add(new SizeFlagPair(2, locationService));

        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean networkService = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        signals.add(new SizeFlagPair(1, networkService));

        boolean locationPermission = hasLocationPermission();
        signals.add(new SizeFlagPair(4, locationPermission));

        boolean consentsRequired = consentManager.isRequired();
        signals.add(new SizeFlagPair(5, consentsRequired));

        ScopedKey cachedResult = resultCallback.getResult();
        boolean refreshable = cachedResult != null && cachedResult.namespace != null;
        signals.add(new SizeFlagPair(6, refreshable));

        Boolean orchestratorResult = resultListener.getResult().value;
        if (orchestratorResult != null) {
            boolean activeOrchestratorState = (orchestratorResult != null) ? orchestratorResult : false;
            signals.add(new SizeFlagPair(7, activeOrchestratorState));
        }

        return signals;
    }

    //<editor-fold desc="Builder">
    public static class Builder {

        public Context context;

        public ConsentManager2 consentManager;

        public FeatureFlags2 featureFlags;

        public ResultCallback4 resultCallback;

        public ResultListener resultListener;

        public Builder() {
            // Intentionally empty.
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setConsentManager(ConsentManager2 consentManager) {
            this.consentManager = consentManager;
            return this;
        }

        public Builder setFeatureFlags(FeatureFlags2 featureFlags) {
            this.featureFlags = featureFlags;
            return this;
        }

        public Builder setResultCallback(ResultCallback4 resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public Builder setResultListener(ResultListener resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        public DeviceStateProvider build() {
            return new DeviceStateProvider(this);
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static ConsentManager2 getConsentManager(Builder builder) {
            return builder.consentManager;
        }

        public static FeatureFlags2 getFeatureFlags(Builder builder) {
            return builder.featureFlags;
        }

        public static ResultCallback4 getResultCallback(Builder builder) {
            return builder.resultCallback;
        }

        public static ResultListener getResultListener(Builder builder) {
            return builder.resultListener;
        }
    }
    //</editor-fold>
}
