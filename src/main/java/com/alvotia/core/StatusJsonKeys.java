package com.alvotia.core;

public final class StatusJsonKeys {
    public static final String ASSET = "asset";
}
