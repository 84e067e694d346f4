package com.alvotia.core;

/**
 * Radio type names of a cell in its JSON form (CellSignalJson): the same names as the cells event's
 * ({@link ConfigKeys8}).
 */
public final class RadioTypeNames {
    public static final String gsm = ConfigKeys8.KEY_ONE;
    public static final String lte = ConfigKeys8.KEY_TWO;
    public static final String wcdma = ConfigKeys8.KEY_THREE;
}
