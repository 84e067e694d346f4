package com.alvotia.core;

/**
 * Checksum class and methods used to digest the app package file (AppInfoCollector2).
 */
public final class ReflectionNames {

    public static final String checksumClass = "java.util.zip.CRC32";
    public static final String updateMethod = "update";
    public static final String valueMethod = "getValue";

    private ReflectionNames() {
    }
}
