package com.alvotia.core;

/**
 * Keys of the params event (PayloadEvent2).
 */
public final class ParamKeys {
    public static final String PREFIX = "prefix";
    public static final String SUFFIX = "suffix";
    public static final String HOST = "host";
}
