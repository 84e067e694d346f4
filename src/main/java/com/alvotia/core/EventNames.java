/*
 * Groups event-name string constants. Most are plain literals, and the rest are produced by
 * CryptoUtil.decrypt. A constant's name need not match its value: GEOFENCE_EVENT holds
 * app_exit_event.
 */
package com.alvotia.core;

public final class EventNames
{
    public final static String KEY_01 = "general_data_event";
    public final static String KEY_02 = "dependencies_info_event";
    /**
     * Unlike the literal keys, this value is not a constant expression, so it is computed when
     * EventNames is first initialized.
     */
    public final static String KEY_03 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_04 = "event_storage_stats_event";
    public final static String KEY_05 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_06 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_07 = "user_session_event";
    public final static String KEY_08 = "screen_view_event";
    public final static String KEY_09 = "custom_event";
    public final static String KEY_10 = "first_opening_event";
    public final static String KEY_11 = "privacy_consent_event";
    public final static String KEY_12 = "device_report";
    public final static String KEY_13 = "install_event";
    public final static String KEY_14 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_15 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_16 = "region_event";
    public final static String SESSION_EVENT = "session_event";
    public final static String GEOFENCE_EVENT = "app_exit_event";
    public final static String PARAMS_EVENT = "params_event";
}
