/*
 * An SdkException that carries a message and the throwable that caused it.
 */
package com.alvotia.core;

public class WrappedException extends SdkException {
    public WrappedException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
}
