package com.alvotia.core;

/**
 * Keys of an SDK error report (ErrorReport), and the fixed values of its kind and origin.
 */
public final class ErrorKeys {

    public static final String APP_VERSION = "app_version";
    public static final String BUILD_NUMBER = "build_number";
    public static final String CATEGORY = "category";
    public static final String DATE = "date";
    public static final String DEVICE_ID = "device_id";
    public static final String ERROR_NAME = "error_name";
    public static final String KIND = "kind";
    public static final String LISTENER = "listener";
    public static final String MANUFACTURER = "manufacturer";
    public static final String MODEL = "model";
    public static final String ORIGIN = "origin";
    public static final String OS_VERSION = "os_version";
    public static final String PACKAGE_NAME = "package_name";
    public static final String REPORTER_ID = "reporter_id";
    public static final String SDK_INT = "sdk_int";
    public static final String STACK_TRACE = "stack_trace";
    public static final String TIMESTAMP = "timestamp";
    public static final String TIME_ZONE = "time_zone";
    public static final String KIND_VALUE = "sdk_error";
    public static final String ORIGIN_VALUE = "android_sdk";

    private ErrorKeys() {
    }
}
