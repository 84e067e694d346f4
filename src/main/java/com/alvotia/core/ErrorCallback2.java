/*
 * Callback that receives the Throwable of a failed operation through onError.
 */
package com.alvotia.core;

public interface ErrorCallback2
{
    void onError(final Throwable exception);
}
