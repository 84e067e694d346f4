/*
 * Immutable value pairing an int size with a boolean flag. equals requires the exact same class
 * and equality of both fields.
 */
package com.alvotia.core;

public class SizeFlagPair
{
    public final int size;
    public final boolean active;

    public SizeFlagPair(int dataSize, boolean isEnabled)
    {
        this.size = dataSize;
        this.active = isEnabled;
    }

    @Override
    public boolean equals(Object thisOther)
    {
        if (this == thisOther)
        {
            return true;
        }

        if (thisOther != null && SizeFlagPair.class == thisOther.getClass())
        {
            SizeFlagPair dataWrapper = (SizeFlagPair)thisOther;
            if (this.active != dataWrapper.active || this.size != dataWrapper.size) {
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // The hash is 961 times size, plus 1 when active. For example, size 2 with active true
        // gives 1923. Large sizes wrap silently on overflow, and equal pairs still hash alike.
        return 31 * 31 * size + (this.active ? 1 : 0);
    }
}
