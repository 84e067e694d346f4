/*
 * Callback contract: beat performs one tick, and nextDelay returns a boxed Long, which may be
 * null.
 */
package com.alvotia.core;

public interface Heartbeat {
    void beat();

    Long nextDelay();
}
