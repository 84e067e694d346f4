package com.alvotia.core;

public class Defaults {
    public static final int VERSION;

    static {
        VERSION = 0;
        CoreUtils.buildTag(Defaults.class);
    }
}
