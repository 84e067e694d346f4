/*
 * Mutable timing record whose fields start at zero, null or false.
 */
package com.alvotia.core;

public class TimingState {
    public long startTime = 0L;
    public long endTime = 0L;
    public long elapsed = 0L;
    public Callback listener = null;
    public boolean active = false;

    public interface Callback {
    }
}
