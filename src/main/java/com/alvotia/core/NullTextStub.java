/*
 * toString stores a fixed value in code, then returns text decoded from a byte array.
 */
package com.alvotia.core;

public class NullTextStub
{
    public int code;

    @Override
    public String toString()
    {
        this.code = -1792209602;
        return new String( new byte[] { } );
    }
}
