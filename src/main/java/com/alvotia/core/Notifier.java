/*
 * Callback with a single no-argument onReady notification.
 */
package com.alvotia.core;

public interface Notifier {
    void onReady();
}
