/*
 * Wraps the caller's byte array without copying it, so wipe zeroes it in place.
 */
package com.alvotia.core;

import java.util.Arrays;

public class SecureBytes
{
    public byte[] data;

    public SecureBytes(byte[] data)
    {
        this.data = data;
    }

    public void wipe()
    {
        Arrays.fill(this.data, (byte) 0);
    }
}
