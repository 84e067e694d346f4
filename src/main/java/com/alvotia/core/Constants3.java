package com.alvotia.core;

public final class Constants3 {
    public static final String encodedValue1 = "locale";
    public static final String encodedValue2 = "ids";
    public static final String encodedValue3 = "summary";
    public static final String encodedValue4 = "address";
    public static final String encodedValue5 = "clock";
    public static final String encodedValue6 = "sequence";
    public static final String encodedValue7 = "encoded";
    public static final String encodedValue8 = "session_token";
    public static final String encodedValue9 = "timestamp";
}
