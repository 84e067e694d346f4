/*
 * Answers FeatureFlags2 capability queries, mostly by checking Android runtime permissions against
 * the shared CoreUtils.appContext. Several checks branch on API level because a permission only
 * exists from Q or S onward. The location checks combine fine, coarse and background location
 * according to networkInfo.getName() and a stored requireBackgroundLocation flag.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class PermissionChecker implements FeatureFlags2 {

    public final KeyValueStore permissionProvider;
    public final CrashReporter2 networkInfo;

    public PermissionChecker(Context context, KeyValueStore permissionProvider,
                      CrashReporter2 networkInfo) {
        // Sets the shared application context that every check below reads; no context is kept on
        // this instance.
        CoreUtils.setApplicationContext(context);
        this.permissionProvider = permissionProvider;
        this.networkInfo = networkInfo;
    }

    @Override
    public boolean isSupported() {
        // BLUETOOTH_CONNECT exists only from S, so earlier devices report false.
        if (ApiLevels.isAtLeastS()) {
            return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.BLUETOOTH_CONNECT");
        }
        return false;
    }

    @Override
    public boolean isLocationAllowed() {
        // From Q, background location is its own runtime permission. Before Q it needs the
        // permission listed in the session store's list plus a fine or coarse grant.
        if (ApiLevels.isAtLeastQ()) {
            return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        List<String> permissionList = EventBus2.getSessionStore().getPermissions();
        return permissionList != null && permissionList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && hasLocationPermission();
    }

    @Override
    public boolean isLocationEnabled() {
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.CHANGE_WIFI_STATE");
    }

    public boolean hasLocationPermission() {
        // True when either fine or coarse location is granted.
        return isVerbose() || isDebugEnabled();
    }

    @Override
    public List<String> getNames() {
        return EventBus2.getSessionStore().getPermissions();
    }

    @Override
    public boolean isStrict() {
        if (ApiLevels.isAtLeastS()) {
            return ApiLevels.hasPermission(CoreUtils.appContext,
                    "android.permission.BLUETOOTH_SCAN");
        }
        return false;
    }

    @Override
    public boolean isVerbose() {
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public boolean isEncrypted() {
        // From Q both the gms and the platform activity-recognition permissions are required.
        // Earlier versions check only the gms one.
        if (ApiLevels.isAtLeastQ()) {
            return ApiLevels.hasPermission(CoreUtils.appContext, "com.google.android.gms.permission.ACTIVITY_RECOGNITION")
                    && ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.ACTIVITY_RECOGNITION");
        }
        return ApiLevels.hasPermission(CoreUtils.appContext, "com.google.android.gms.permission.ACTIVITY_RECOGNITION");
    }

    @Override
    public boolean isRecognitionEnabled() {
        // With "BACKGROUND", fine location is enough when isLocationRestricted() is true;
        // otherwise background location is also required. "FOREGROUND" needs only fine location.
        // Any other name, including null, gives false.
        if ("BACKGROUND".equals(networkInfo.getName())) {
            if (isLocationRestricted()) return isVerbose();
            return isVerbose() && isLocationAllowed();
        }
        if ("FOREGROUND".equals(networkInfo.getName())) {
            return isVerbose();
        }
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public boolean isExperimental() {
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public boolean isActivityEnabled() {
        if ("BACKGROUND".equals(networkInfo.getName())) {
            // Same decision as isRecognitionEnabled, but it accepts fine or coarse location.
            if (isLocationRestricted()) return hasLocationPermission();
            return hasLocationPermission() && isLocationAllowed();
        }
        if ("FOREGROUND".equals(networkInfo.getName())) {
            return hasLocationPermission();
        }
        return false;
    }

    public final boolean isLocationRestricted() {
        // The flag defaults to true when it is not stored. The result is true only if the flag is
        // stored as false on Q or later; for example, a false flag before Q still gives false.
        boolean isLocationAllowed = permissionProvider.getBoolean(FeatureFlags.requireBackgroundLocation, true);
        return !isLocationAllowed && ApiLevels.isAtLeastQ();
    }

    @Override
    public boolean hasFlag(String x) {
        // Checks whatever permission name the caller passes, with no API-level branch.
        return ApiLevels.hasPermission(CoreUtils.appContext, x);
    }

    @Override
    public boolean isTransitionEnabled() {
        // S and later need both BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Earlier versions need the
        // older BLUETOOTH and BLUETOOTH_ADMIN pair.
        if (ApiLevels.isAtLeastS()) {
            return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.BLUETOOTH_SCAN")
                    && ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.BLUETOOTH_CONNECT");
        }
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.BLUETOOTH")
                && ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.BLUETOOTH_ADMIN");
    }

    @Override
    public boolean isNetworkAllowed() {
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.ACCESS_WIFI_STATE");
    }

    @Override
    public boolean isBackgroundAllowed() {
        return ApiLevels.hasPermission(CoreUtils.appContext, "android.permission.RECEIVE_BOOT_COMPLETED");
    }

}
