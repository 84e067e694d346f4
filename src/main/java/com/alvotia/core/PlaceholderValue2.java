/*
 * On every call, toString overwrites lastValue with a fixed number, then returns a string decoded
 * from a byte array.
 */
package com.alvotia.core;

public class PlaceholderValue2 {

    public int lastValue;

    @Override
    public String toString() {
        lastValue = -845807856;
        byte[] bytes = new byte[]{};
        return new String(bytes);
    }
}
