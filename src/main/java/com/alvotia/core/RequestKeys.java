package com.alvotia.core;

/**
 * Keys of the remote configuration request body (ApiRequestClient).
 */
public final class RequestKeys {
    public static final String DEVICE_ID = "device_id";
}
