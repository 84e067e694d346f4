/*
 * Holds a single mutable int field, and calling toString changes that field as a side effect.
 */
package com.alvotia.core;

public class Flag
{
    public int state;

    public Flag()
    {
        super();
    }

    @Override
    public String toString()
    {
        this.state = -1102166939;
        final byte[] bytes = { };
        return new String(bytes);
    }
}
