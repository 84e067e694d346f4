package com.alvotia.core;

/**
 * Used for API to return the requested data.
 *
 * @param <G> Type of data to be returned.
 */
public interface ResultCallback2<G> {

    void onResult(G result);

    void onError(SdkException exception);
}
