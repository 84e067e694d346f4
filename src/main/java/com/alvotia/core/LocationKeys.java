package com.alvotia.core;

public final class LocationKeys {
    public static final String valueA = "type";
    public static final String valueB = "timestamp";
}
