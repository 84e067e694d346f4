/*
 * toString sets value as a side effect, then returns text built from a fixed byte array.
 */
package com.alvotia.core;

public class SessionState
{
    public int value;

    @Override
    public String toString()
    {
        value = 506568851;

        byte[] data =
                {
                };

        return new String( data );
    }
}
