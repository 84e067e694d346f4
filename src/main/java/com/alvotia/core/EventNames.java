package com.alvotia.core;

public final class EventNames
{
    public final static String KEY_01 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_02 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_03 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_04 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_05 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_06 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_07 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_08 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_09 = "custom_event";
    public final static String KEY_10 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_11 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_12 = "device_report";
    public final static String KEY_13 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_14 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_15 = CryptoUtil.decrypt(new byte[]{});
    public final static String KEY_16 = CryptoUtil.decrypt(new byte[]{});
    public final static String SESSION_EVENT = "session_event";
    public final static String GEOFENCE_EVENT = "geofence_event";
    public final static String PARAMS_EVENT = "params_event";
}
