/*
 * Holds a CallStateManager so the manager can be handed to the monitor as its call-state observer.
 */
package com.alvotia.core;

public class CallStateBridge implements CallStateMonitor.CallStateObserver {
    public final CallStateManager manager;

    public CallStateBridge(CallStateManager manager) {
        this.manager = manager;
    }
}
