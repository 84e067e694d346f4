/*
 * toString sets marker as a side effect, then builds its result from a byte array.
 */
package com.alvotia.core;

public class ToStringStub {
    public int marker;

    @Override
    public String toString() {
        this.marker = 336247748;
        byte[] bytes = {};
        return new String(bytes);
    }
}
