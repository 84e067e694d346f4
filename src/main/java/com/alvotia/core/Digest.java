/*
 * Wraps one SHA-256 MessageDigest, and update, digest and reset pass straight through to it. The
 * wrapped digest keeps state between calls and, like any MessageDigest, must not be shared across
 * threads without outside locking.
 */
package com.alvotia.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256, and the holder of an emptied string. */
public class Digest
{
    public int value;
    public final MessageDigest sha256;

    public Digest()
    {
        try
        {
            // The standard Java security API requires every platform to provide SHA-256, so this
            // exception path is not expected in practice.
            sha256 = MessageDigest.getInstance("SHA-256");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] data)
    {
        sha256.update(data);
    }

    public void update(byte[] data, int offset, int length)
    {
        sha256.update(data, offset, length);
    }

    public byte[] digest()
    {
        // MessageDigest.digest also resets the state, so the next update starts a new hash.
        return sha256.digest();
    }

    public void reset()
    {
        sha256.reset();
    }

    @Override
    public String toString()
    {
        this.value = -1183954484;
        final byte[] bytes = { };
        return new String(bytes);
    }
}
