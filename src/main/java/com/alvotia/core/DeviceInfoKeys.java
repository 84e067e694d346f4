package com.alvotia.core;

/**
 * Keys of the general device data event (DeviceInfoEvent2).
 */
public final class DeviceInfoKeys {
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_AGE = "age";
    public static final String KEY_CATEGORIES = "categories";
    public static final String KEY_CODE = "code";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_FLAGS = "flags";
    public static final String KEY_GRANTED_TYPES = "granted_types";
    public static final String KEY_GROUPS = "groups";
    public static final String KEY_LABELS = "labels";
    public static final String KEY_LAST_UPDATED = "last_updated";
    public static final String KEY_LATEST_TIMEZONE = "latest_timezone";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_NAME = "name";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_PERMISSIONS = "permissions";
    public static final String KEY_PRIORITY = "priority";
    public static final String KEY_REGION = "region";
    public static final String KEY_ROLES = "roles";
    public static final String KEY_SCOPES = "scopes";
    public static final String KEY_SCORE = "score";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_VERSION = "version";
}
