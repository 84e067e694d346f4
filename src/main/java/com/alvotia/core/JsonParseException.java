package com.alvotia.core;

/**
 * Thrown when JSON content cannot be loaded into an object.
 */
public class JsonParseException extends SdkException {
    public JsonParseException(String message, Exception cause) {
        super(message, cause);
    }

    public JsonParseException(String s) {
        super(s);
    }
}
