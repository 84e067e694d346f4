/*
 * toString overwrites value as a side effect, then returns text built from a fixed byte array.
 */
package com.alvotia.core;

public class SessionToken
{
    public int value;

    @Override
    public String toString()
    {
        value = 1885703716;

        byte[] data =
                {
                };

        return new String( data );
    }
}
