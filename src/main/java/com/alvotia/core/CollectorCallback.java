/*
 * Exposes a CacheKey4 state through getState, plus a dispose call.
 */
package com.alvotia.core;

public interface CollectorCallback {

    CacheKey4 getState();

    void dispose();
}
