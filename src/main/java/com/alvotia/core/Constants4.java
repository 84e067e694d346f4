package com.alvotia.core;

public final class Constants4 {
    public static final String CONST_1 = "location";
    public static final String CONST_2 = "latitude";
    public static final String CONST_3 = "longitude";
    public static final String CONST_4 = "altitude";
    public static final String CONST_5 = "timestamp";
    public static final String CONST_6 = "sensors";
    public static final String CONST_7 = "accuracy";
    public static final String CONST_8 = "speed";
    public static final String CONST_9 = "bearing";
    public static final String CONST_10 = "pressure";
    public static final String CONST_11 = "temperature";
    public static final String CONST_12 = "humidity";
    public static final String CONST_13 = "enabled";
    public static final String CONST_14 = "provider";
    public static final String CONST_15 = "trusted";
}
