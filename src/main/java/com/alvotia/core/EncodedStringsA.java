package com.alvotia.core;

/**
 * Contains obfuscated strings used by the SDK.
 */
public final class EncodedStringsA {

    public static final String keyA = "gps_provider_enabled";

    public static final String keyB = "network_provider_enabled";
}
