/*
 * Each toString call overwrites cachedState with a fixed constant and returns a zero-length
 * string.
 */
package com.alvotia.core;

public class EmptyValue {

    public int cachedState;

    @Override
    public String toString() {
        cachedState = -398978154;
        byte[] emptyBytes = new byte[0];
        return new String(emptyBytes);
    }
}
