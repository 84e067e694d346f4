/*
 * Event keyed by a single int. Two instances are equal exactly when their numbers match, and the
 * number itself serves as the hash code.
 */
package com.alvotia.core;

public class IntKey implements Event {

    public final int number;

    public IntKey(int i) {
        this.number = i;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntKey.class != o.getClass()) {
            return false;
        }
        IntKey i = (IntKey) o;
        if (this.number == i.number) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.number;
    }

    @Override // java.lang.Object
    public String toString() {
        // Uses Object's default text form, so equal keys may print differently.
        return super.toString();
    }
}
