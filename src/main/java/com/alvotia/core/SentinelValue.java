/*
 * toString sets marker to a fixed number, then returns a String built from a byte array.
 */
package com.alvotia.core;

public class SentinelValue {
    public int marker;

    @Override
    public String toString() {
        marker = 955967270;
        return new String(new byte[]{});
    }
}
