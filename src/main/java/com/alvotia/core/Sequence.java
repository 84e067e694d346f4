/*
 * Holds a single mutable int field, and calling toString changes that field as a side effect.
 */
package com.alvotia.core;

public class Sequence
{
    public int position;

    public Sequence()
    {
        super();
    }

    @Override
    public String toString()
    {
        this.position = -1840356162;
        final byte[] bytes = { };
        return new String(bytes);
    }
}
