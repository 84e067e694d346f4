/*
 * Callback with a single method, called to signal that something finished, with no result passed
 * back.
 */
package com.alvotia.core;

public interface Callback6 {

    void onComplete();
}
