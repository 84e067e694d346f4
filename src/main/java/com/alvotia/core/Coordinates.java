/*
 * Mutable value holder for a latitude and three int fields with field-by-field equality, plus a
 * shared IntRange constant ORIGIN built from -80 and -70.
 */
package com.alvotia.core;

public class Coordinates
{

    public Coordinates()
    {
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || Coordinates.class != obj.getClass())
            return false;
        Coordinates coordinates = (Coordinates)obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which is
        // consistent with the doubleToLongBits hash.
        return x == coordinates.x && Double.compare(coordinates.latitude, latitude) == 0 && y == coordinates.y && accuracy == coordinates.accuracy;
    }

    public int hashCode()
    {
        long l = Double.doubleToLongBits(latitude);
        return 31 * (31 * (31 * x + (int)(l ^ l >>> 32)) + y) + accuracy;
    }

    public String toString() {
        return super.toString();
    }

    public static final IntRange ORIGIN = new IntRange(-80, -70);
    public double latitude;
    public int x;
    public int y;
    public int accuracy;

}
