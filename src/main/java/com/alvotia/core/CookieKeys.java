package com.alvotia.core;

public final class CookieKeys {
    public static final String nameKey = "name";
    public static final String valueKey = "value";
}
