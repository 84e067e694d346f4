package com.alvotia.core;

/**
 * JSON keys of the DeviceConfig model.
 */
public final class DeviceConfigKeys {

    public static final String accessibilityEnabled = "accessibility_enabled";
    public static final String backgroundEnabled = "background_enabled";
    public static final String blockedPackages = "blocked_packages";
    public static final String bluetoothEnabled = "bluetooth_enabled";
    public static final String carrier = "carrier";
    public static final String cellEnabled = "cell_enabled";
    public static final String debugEnabled = "debug_enabled";
    public static final String deviceId = "device_id";
    public static final String lastSyncTime = "last_sync_time";
    public static final String locationEnabled = "location_enabled";
    public static final String maxBatchSize = "max_batch_size";
    public static final String notificationsEnabled = "notifications_enabled";
    public static final String region = "region";
    public static final String retryCount = "retry_count";
    public static final String sampleRate = "sample_rate";
    public static final String sensorsEnabled = "sensors_enabled";
    public static final String timeoutSeconds = "timeout_seconds";
    public static final String token = "token";
    public static final String version = "version";
    public static final String wifiEnabled = "wifi_enabled";

    private DeviceConfigKeys() {
    }
}
