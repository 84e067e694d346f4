package com.alvotia.core;

/**
 * Mutable holder for a count, an enabled flag and a byte array.
 */
public class RawPayload {

    public int count;

    public boolean enabled;

    public byte[] data;

}
