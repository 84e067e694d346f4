/*
 * Single-method callback whose execute step may fail with an AuthException, which callers must
 * handle or rethrow.
 */
package com.alvotia.core;

public interface ThrowingAction {
    void execute() throws AuthException;
}
