package com.alvotia.core;

/**
 * Wrapper whose equality and hash code depend only on the wrapped StatusInfo2.
 */
public class KeyWrapper2 implements Event
{
    public StatusInfo2 key;

    public KeyWrapper2(final StatusInfo2 key)
    {
        this.key = key;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || KeyWrapper2.class != o.getClass()) return false;

        final KeyWrapper2 that = (KeyWrapper2) o;

        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode()
    {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return super.toString();
    }
}
