/*
 * Holds a public int that toString overwrites with a fixed value on every call.
 */
package com.alvotia.core;

public class EmptyValueHolder {
    public int value;

    @Override
    public String toString() {
        value = 1144052635;
        byte[] bytes = new byte[0];
        String s = new String(bytes);
        return s;
    }
}
