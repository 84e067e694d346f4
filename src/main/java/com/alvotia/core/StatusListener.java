/*
 * Listener notified when something starts and when it stops.
 */
package com.alvotia.core;

public interface StatusListener {
    public void onStart();

    public void onStop();
}
