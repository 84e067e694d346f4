/*
 * Holds a double in value, with equality and hashing based on its exact bits; only the
 * one-argument constructor passes its input through AttributeMap.clamp with bounds -1.0 and 1.0.
 */
package com.alvotia.core;

public class ClampedDouble {
    public double value;

    public ClampedDouble() {
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class otherClass = object.getClass();
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the doubleToLongBits hash below.
            if (ClampedDouble.class == otherClass && Double.compare(((ClampedDouble)object).value, this.value) == 0) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        long l2 = Double.doubleToLongBits(this.value);
        return (int)(l2 ^ l2 >>> 32);
    }

    public String toString() {
        return super.toString();
    }

    public ClampedDouble(double d2) {
        this.value = AttributeMap.clamp(d2, -1.0, 1.0);
    }
}
