package com.alvotia.core;

/**
 * JSON keys of the current app info kept in AppInfoStore.
 */
public final class AppInfoKeys {

    public static final String CACHE_KEY_ID = "cache_key_id";
    public static final String CACHE_KEY_NAME = "cache_key_name";
    public static final String CACHE_KEY_VERSION = "cache_key_version";
    public static final String CURRENT_APP_INSTALL_TIME = "current_app_install_time";
    public static final String CURRENT_APP_VERSION_NAME = "current_app_version_name";
    public static final String DEVICE_IDENTIFIER = "device_identifier";
    public static final String FILE_DIGEST = "file_digest";
    public static final String FILE_SIZE = "file_size";
    public static final String FIRST_INSTALL_TIME = "first_install_time";
    public static final String INSTALLER_PACKAGE = "installer_package";
    public static final String LAST_UPDATE_TIME = "last_update_time";
    public static final String PACKAGE_NAME = "package_name";
    public static final String SDK_VERSION = "sdk_version";
    public static final String VERSION = "version";

    private AppInfoKeys() {
    }
}
