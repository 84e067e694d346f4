package com.alvotia.core;

public final class JsonKeys {

    // keys of the device state JSON (EventPayload)
    public static final String ACTIVE_SENSORS = "active_sensors";
    public static final String APP_ID = "app_id";
    public static final String BATTERY_LEVEL = "battery_level";
    public static final String BLUETOOTH_DEVICES = "bluetooth_devices";
    public static final String BUILD_TAG = "build_tag";
    public static final String BUILD_TYPE = "build_type";
    public static final String CELL_TOWERS = "cell_towers";
    public static final String DEVICE_MODEL = "device_model";
    public static final String INSTALLED_APPS = "installed_apps";
    public static final String MANUFACTURER = "manufacturer";
    public static final String NETWORK_TYPE = "network_type";
    public static final String PACKAGE_NAME = "package_name";
    public static final String PERMISSIONS_DENIED = "permissions_denied";
    public static final String PERMISSIONS_GRANTED = "permissions_granted";
    public static final String ROOTED = "rooted";
    public static final String SCREEN_SCALE = "screen_scale";
    public static final String SENSOR_NAMES = "sensor_names";
    public static final String WIFI_BSSID = "wifi_bssid";
    public static final String WIFI_NETWORKS = "wifi_networks";
    public static final String WIFI_TIMESTAMP = "wifi_timestamp";
    // keys of the consent state JSON (ConfigModel)
    public static final String SESSION_ID = "session_id";
    public static final String FLAG_A = "flag_a";
    public static final String FLAG_B = "flag_b";
    public static final String FLAG_C = "flag_c";
    public static final String FLAG_D = "flag_d";
    public static final String DEVICES = "devices";
    public static final String TAGS = "tags";
    public static final String TIMESTAMP = "timestamp";
    public static final String LABEL = "label";
    public static final String KEY_0 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_9 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_10 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_11 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String DEVICE_ID = "country_code";
    public static final String INSTALL_ID = "country_name";
    public static final String PLATFORM = "admin_area";
    public static final String MODEL = "sub_admin_area";
    public static final String OS_VERSION = "locality";
    public static final String APP_VERSION = "sub_locality";
    public static final String LOCALE = "thoroughfare";
    public static final String TIMEZONE = "sub_thoroughfare";
    public static final String CARRIER = "postal_code";
    public static final String SDK_VERSION = "locale";
}
