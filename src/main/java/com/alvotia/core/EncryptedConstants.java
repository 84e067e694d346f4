package com.alvotia.core;

/**
 * Keys of the device data payload (ReportPayload).
 */
public final class EncryptedConstants {
    public static final String encryptedLabel = "collection_timestamp";

    private EncryptedConstants() {
    }
}
