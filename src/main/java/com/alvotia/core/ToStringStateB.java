/*
 * toString overwrites i, then returns an empty string: i & 0 is always 0, so the byte array has
 * length zero.
 */
package com.alvotia.core;

public class ToStringStateB {
    public int i;

    public ToStringStateB() {
        i = 0;
    }

    @Override
    public String toString() {
        i = -1576511821;
        final byte[] out = new byte[i & 0];

        return (new String(out));
    }
}
