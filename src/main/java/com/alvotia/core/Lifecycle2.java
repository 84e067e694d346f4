/*
 * Start and stop hooks that a component implements to follow a lifecycle.
 */
package com.alvotia.core;

public interface Lifecycle2 {
    void onStart();

    void onStop();
}
