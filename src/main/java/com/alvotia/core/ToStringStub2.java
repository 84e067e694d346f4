/*
 * toString overwrites marker on every call and returns a string built from a byte array.
 */
package com.alvotia.core;

public class ToStringStub2 {
    public int marker;

    public String toString() {
        this.marker = 758505935;
        byte[] byArray = new byte[]{};
        return new String(byArray);
    }
}
