/*
 * The constructor stores the application context in CoreUtils, and createRegistry later opens the
 * registry preferences through that shared context, so an instance must be constructed before
 * createRegistry is called.
 */
package com.alvotia.core;

import android.content.Context;

/**
 * Opens the preferences that back the location permission lifecycle registry.
 */
public class LocationPermissionRegistryProvider
{
    public LocationPermissionRegistryProvider(final Context appContext)
    {
        // Initialize the context
        CoreUtils.setApplicationContext(appContext);
    }

    public final PrefsManager.PrefsEditor createRegistry()
    {
        // The preference file name depends on RegionStore's isGlobal value, read on each call, so
        // the two modes use separate registries.
        String locationPermLifecycleKey = RegionStore.getInstance().isGlobal()
                ? "com.alvotia.core.location.lifecycle.LocationPermissionLifecycleRegistry"
                : "com.inlocomedia.android.common.location.lifecycle.LocationPermissionLifecycleRegistry";

        return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(locationPermLifecycleKey);
    }
}
