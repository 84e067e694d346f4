/*
 * toString sets code to a fixed value, then returns text decoded from bytes.
 */
package com.alvotia.core;

public class EmptyStringStub
{
    public int code;

    @Override
    public String toString()
    {
        this.code = 1697343928;
        return new String( new byte[] { } );
    }
}
