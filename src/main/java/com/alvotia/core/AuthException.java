package com.alvotia.core;

/**
 * A request not sent because the device has no network connection ({@link NetworkConnectivityCheck}).
 */
public class AuthException extends SdkException {

    public AuthException() {
        super("No network connection");
    }
}
