package com.alvotia.core;

public final class LocalizationSettings {
    public static final String minRefreshIntervalKey = "localization_min_refresh_interval";
}
