/*
 * Checked exception that only carries a cause, given to Exception's cause constructor.
 */
package com.alvotia.core;

public class WrapperException extends Exception {
    public WrapperException(Throwable cause) {
        super(cause);
    }
}
