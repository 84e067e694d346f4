/*
 * Single-method callback that receives one boolean outcome.
 */
package com.alvotia.core;

public interface BooleanCallback {
    void onResult(boolean result);
}
