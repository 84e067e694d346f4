/*
 * Callback with one no-argument method, called when some piece of work has finished.
 */
package com.alvotia.core;

public interface Callback2 {
    void onFinished();
}
