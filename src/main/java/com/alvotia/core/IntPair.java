/*
 * Mutable pair of ints with value equality on both fields and a hash of first·31 + second.
 */
package com.alvotia.core;

public class IntPair
{
    /**
     * Public and non-final, so changing a pair while it is a hash key breaks lookups.
     */
    public int first;
    public int second;

    public IntPair(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equals = false;

        if (this == obj) {
            equals = true;
        } else if (obj != null && IntPair.class == obj.getClass()) {
            IntPair o = (IntPair) obj;
            if (!(first != o.first)) {
                equals = !(second != o.second);
            }
        }

        return equals;
    }

    @Override
    public int hashCode()
    {
        // Example: (1, 2) and (0, 33) both hash to 33, so distinct pairs can collide.
        return first * 31 + second;
    }

    public int getSecond()
    {
        return second;
    }

    public int getFirst()
    {
        return first;
    }
    
	@Override
	public String toString()
	{
		return super.toString();
	}

}
