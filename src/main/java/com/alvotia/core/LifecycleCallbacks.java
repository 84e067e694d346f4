/*
 * Declares three callbacks: onStart, onPause and onStop.
 */
package com.alvotia.core;

public interface LifecycleCallbacks {

    void onStart();

    void onPause();

    void onStop();
}
