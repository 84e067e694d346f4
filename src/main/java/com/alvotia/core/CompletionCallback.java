package com.alvotia.core;

/**
 * Single callback with no arguments.
 */
public interface CompletionCallback
{
    void onComplete();
}
