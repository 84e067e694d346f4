package com.alvotia.core;

/**
 * Keys of the device signals in the device data payload (CoreUtils.buildPayloadMap).
 */
public final class PayloadKeys {

    public static final String ACCOUNT_TYPES = "account_types";
    public static final String ADB_ENABLED = "adb_enabled";
    public static final String AD_ID = "ad_id";
    public static final String ANDROID_ID = "android_id";
    public static final String BATTERY_HEALTH = "battery_health";
    public static final String BATTERY_LEVEL = "battery_level";
    public static final String BATTERY_STATES = "battery_states";
    public static final String BLUETOOTH_MAC = "bluetooth_mac";
    public static final String BLUETOOTH_NAMES = "bluetooth_names";
    public static final String BOARD_NAME = "board_name";
    public static final String BOOTLOADER = "bootloader";
    public static final String BRAND = "brand";
    public static final String BUILD_ID = "build_id";
    public static final String BUILD_PROPS = "build_props";
    public static final String BUILD_TAGS = "build_tags";
    public static final String BUILD_TYPE = "build_type";
    public static final String CARRIER_NAMES = "carrier_names";
    public static final String CPU_ABIS = "cpu_abis";
    public static final String CPU_ARCH = "cpu_arch";
    public static final String CPU_FEATURES = "cpu_features";
    public static final String CPU_MODEL = "cpu_model";
    public static final String DEBUGGABLE = "debuggable";
    public static final String DEVICE_NAME = "device_name";
    public static final String DISPLAY_ID = "display_id";
    public static final String DISPLAY_NAMES = "display_names";
    public static final String DNS_SERVERS = "dns_servers";
    public static final String EMULATOR = "emulator";
    public static final String FINGERPRINT = "fingerprint";
    public static final String GATEWAY_ADDRS = "gateway_addrs";
    public static final String GPU_NAMES = "gpu_names";
    public static final String GPU_VENDOR = "gpu_vendor";
    public static final String HARDWARE_NAME = "hardware_name";
    public static final String HAS_ACCELEROMETER = "has_accelerometer";
    public static final String HAS_GYROSCOPE = "has_gyroscope";
    public static final String HOST_ARCH = "host_arch";
    public static final String HOST_NAME = "host_name";
    public static final String IMEI = "imei";
    public static final String INPUT_DEVICES = "input_devices";
    public static final String INSTALLED_PACKAGES = "installed_packages";
    public static final String INSTALLER_ID = "installer_id";
    public static final String INSTALL_SOURCES = "install_sources";
    public static final String IP_ADDRESS = "ip_address";
    public static final String KERNEL_FEATURES = "kernel_features";
    public static final String KERNEL_VERSION = "kernel_version";
    public static final String LANGUAGE = "language";
    public static final String LOCALE = "locale";
    public static final String MANUFACTURER = "manufacturer";
    public static final String MEDIA_DRMS = "media_drms";
    public static final String MODEL_NAME = "model_name";
    public static final String MOUNT_POINTS = "mount_points";
    public static final String NETWORK_TYPES = "network_types";
    public static final String OS_VERSION = "os_version";
    public static final String PACKAGE_HASHES = "package_hashes";
    public static final String PAIRED_DEVICES = "paired_devices";
    public static final String PROCESS_NAMES = "process_names";
    public static final String PRODUCT_NAME = "product_name";
    public static final String ROOTED = "rooted";
    public static final String SCREEN_DENSITY = "screen_density";
    public static final String SCREEN_DPI = "screen_dpi";
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String SDK_LEVEL = "sdk_level";
    public static final String SENSOR_NAMES = "sensor_names";
    public static final String SENSOR_PROFILES = "sensor_profiles";
    public static final String SERIAL_NUMBER = "serial_number";
    public static final String SESSION_ID = "session_id";
    public static final String SIGNAL_HINTS = "signal_hints";
    public static final String SIM_SLOTS = "sim_slots";
    public static final String SSID = "ssid";
    public static final String SYSTEM_SETTINGS = "system_settings";
    public static final String TABLET = "tablet";
    public static final String TIMESTAMP_STRING = "timestamp_string";
    public static final String TIME_ZONE_ID = "time_zone_id";
    public static final String USER_AGENT = "user_agent";
    public static final String VIRTUAL = "virtual";
    public static final String WIFI_MAC = "wifi_mac";
    public static final String WIFI_SSIDS = "wifi_ssids";

    private PayloadKeys() {
    }
}
