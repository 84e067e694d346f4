/*
 * toString assigns a fixed value to flags and returns a String built from a byte array.
 */
package com.alvotia.core;

public class Placeholder {

    public int flags;

    @Override
    public String toString() {
        flags = 1858555396;
        byte[] b = new byte[] {};
        return new String(b);
    }
}
