package com.alvotia.core;

/**
 * Told when an upload step is done: {@link #onComplete()} when it succeeded, {@link #onResult(SdkException)} with
 * the error when it failed.
 */
public interface CompletionListener {

    void onComplete();

    void onResult(SdkException error);
}
