/*
 * Reads Wi-Fi and location state from the engine and condenses it into a state key, and opens the
 * shared preferences used for sensor state.
 */
package com.alvotia.core;

import android.content.Context;

public class SensorsStateProvider implements Marker9 {
    static {
        CoreUtils.buildTag(SensorsStateProvider.class);
    }

    public SensorsStateProvider(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public PrefsManager.PrefsEditor getServiceRegistryBuilder() {
        // The preferences name depends on the region check at call time.
        return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.SensorsState" : "com.inlocomedia.android.location.SensorsState");
    }

    public final StateKey getSensorsState() {
        WifiState wifiState;
        // Stays -1 when Wi-Fi is off; otherwise becomes 1 if location is enabled and 0 if not.
        int wifiEnabled = -1;
        try {
            wifiState = ServiceLocator.getEngine().getWifiState();
        } catch (NullPointerException e) {
            wifiState = (WifiState) ServiceLocator.createUninitializedProxy(WifiState.class);
        }
        boolean isRoaming = wifiState.isRoaming();
        if (wifiState.isWifiEnabled()) {
            wifiEnabled = wifiState.isLocationEnabled() ? 1 : 0;
        }
        return new StateKey(wifiEnabled, isRoaming);
    }
}
