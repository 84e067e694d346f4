package com.alvotia.core;

/**
 * Radio type names of a cell in the cells event (BatchEvent): 1 GSM, 2 LTE, 3 WCDMA (CellSignalSnapshot).
 */
public final class ConfigKeys8 {
    public static final String KEY_ONE = "gsm";
    public static final String KEY_TWO = "lte";
    public static final String KEY_THREE = "wcdma";
}
