/*
 * Holds four string keys for the consent type, status, timestamp and timezone fields.
 */
package com.alvotia.core;

public final class ConfigKeys3
{
    public static final String keyPrimary = "consent_type";
    public static final String keySecondary = "consent_status";
    public static final String keyTertiary = "consent_timestamp";
    public static final String keyQuaternary = "consent_timezone";
}
