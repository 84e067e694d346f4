package com.alvotia.core;

/**
 * A request the SDK may not send: the application is not registered for the service; an unauthorized request
 * ({@link HttpResponse#isUnauthorized()}).
 */
public class NetworkException extends UnauthorizedException {

    public NetworkException(String message) {
        super(message);
    }
}
