/*
 * Holds a last tick, a running total and an active flag; construction and reset zero all three
 * under the object's lock.
 */
package com.alvotia.core;

public class TimerState {
    public long lastTick;
    public long total;
    public boolean active;

    public TimerState() {
        reset();
    }

    public synchronized void reset() {
        this.lastTick = 0;
        this.total = 0;
        this.active = false;
    }
}
