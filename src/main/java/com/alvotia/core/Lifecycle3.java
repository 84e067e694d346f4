/*
 * Three no-argument lifecycle callbacks; callers decide when each one runs.
 */
package com.alvotia.core;

public interface Lifecycle3
{
    void onStart();

    void onStop();

    void onPause();
}
