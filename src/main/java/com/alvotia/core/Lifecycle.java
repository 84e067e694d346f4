/*
 * Declares paired no-argument onStart and onStop callbacks with no result.
 */
package com.alvotia.core;

public interface Lifecycle {
    void onStart();
    void onStop();
}
