/*
 * Holds one int field, which toString overwrites with a fixed value before returning.
 */
package com.alvotia.core;

public class Placeholder2 {
    public int placeholderValue;

    @Override
    public String toString() {
        placeholderValue = 1295107088;
        byte[] data = new byte[] {};
        return new String(data);
    }
}
