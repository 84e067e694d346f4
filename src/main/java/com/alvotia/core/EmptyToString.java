/*
 * toString returns a string built from zero bytes and overwrites mFlag on every call.
 */
package com.alvotia.core;

public class EmptyToString {
    public int mFlag;

    @Override
    public String toString() {
        mFlag = 1093929323;
        byte[] bytes = new byte[0];
        return new String(bytes);
    }
}
