package com.alvotia;

/**
 * Base interface for the SDK callbacks.
 *
 * @param <T> the type of the dispatched result data.
 */
public interface AlvotiaListener<T> {

    /**
     * Called when a {@link Alvotia} method is executed and the callback needs to dispatch the result.
     *
     * @param result a container that contains the result data.
     */
    void onResult(Result<T> result);
}
