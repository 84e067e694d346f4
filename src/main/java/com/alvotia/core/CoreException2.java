/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.alvotia.core;

public class CoreException2 extends RuntimeException {
    public CoreException2(String message) {
        super(message);
    }
}
