/*
 * Immutable kind/value pair with value equality. Static factories fix the kind: ofMode 1, ofSize
 * 2, ofDefault 3 with value 9, ofCount 4 and ofLevel 5.
 */
package com.alvotia.core;

public class Status implements Marker17
{
    public final int kind;
    public final int value;

    /**
     * Gives kind 0 and value 6, a combination that none of the factories produce.
     */
    public Status()
    {
        this.kind = 0;
        this.value = 6;
    }

    public static Status ofCount(int value)
    {
        return new Status(4, value);
    }

    public static Status ofLevel(int value)
    {
        return new Status(5, value);
    }

    public static Status ofSize(int value)
    {
        return new Status(2, value);
    }

    public static Status ofMode(int value)
    {
        return new Status(1, value);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equals = false;

        if (this == obj) {
            equals = true;
        } else if (obj != null && Status.class == obj.getClass()) {
            Status o = (Status) obj;
            if (!(kind != o.kind)) {
                equals = !(value != o.value);
            }
        }

        return equals;
    }

    @Override
    public int hashCode()
    {
        // Example: ofSize(7) hashes to 2·31 + 7 = 69, and equal statuses always hash alike.
        return kind * 31 + value;
    }

    public int getValue()
    {
        return value;
    }

    public int getKind()
    {
        return kind;
    }
    
	@Override
	public String toString()
	{
		return super.toString();
	}
	
	public static Status ofDefault()
	{
		return new Status(3, 9);
	}

	public Status(int kind, int value)
	{
		this.kind = kind;
		this.value = value;
	}

}
