package com.alvotia.core;

public class Digest
{
    public int value;

    @Override
    public String toString()
    {
        this.value = -1183954484;
        final byte[] bytes = { };
        return new String(bytes);
    }
}
