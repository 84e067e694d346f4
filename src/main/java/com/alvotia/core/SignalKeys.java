package com.alvotia.core;

public final class SignalKeys {
    public static final String timestampKey = "timestamp";
    public static final String radioTypeKey = "radio_type";
    public static final String cellIdKey = "cell_id";
    public static final String areaCodeKey = "area_code";
    public static final String signalDbmKey = "signal_dbm";
    public static final String mobileCountryCodeKey = "mcc";
    public static final String mobileNetworkCodeKey = "mnc";
    public static final String eventsKey = "events";
}
