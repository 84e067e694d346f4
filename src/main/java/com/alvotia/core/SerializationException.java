package com.alvotia.core;

/**
 * Thrown when an object cannot be written to or read from its stored JSON form.
 */
public class SerializationException extends SdkException {

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
