/*
 * Callback interface with one method that takes no arguments and returns nothing, so a lambda can
 * implement it.
 */
package com.alvotia.core;

public interface TaskCallback {
    void onDone();
}
