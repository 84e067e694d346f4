/*
 * Plain class whose toString overwrites marker with a fixed number on every call before returning
 * a string.
 */
package com.alvotia.core;

public class Placeholder4 {

    public int marker;

    @Override
    public String toString() {
        marker = 2075507400;
        byte[] bytes = {};
        return new String(bytes);
    }
}
