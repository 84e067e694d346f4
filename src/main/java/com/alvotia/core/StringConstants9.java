package com.alvotia.core;

public final class StringConstants9 {
    public static final String PRIMARY_KEY = "custom_event_name";
    public static final String SECONDARY_KEY = "custom_properties";
}
