package com.alvotia.core;

/** The runtime permissions whose grants the location SDK reports. */
public final class PermissionNames {
    public static final String primary = "android.permission.ACCESS_FINE_LOCATION";
    public static final String secondary = "android.permission.ACCESS_BACKGROUND_LOCATION";
}
