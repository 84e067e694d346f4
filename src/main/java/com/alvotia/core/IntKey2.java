/*
 * Event that wraps one int. Two instances are equal when their keys match, and the hash is the key
 * itself.
 */
package com.alvotia.core;

public class IntKey2 implements Event {
	
	public IntKey2(int mobileKey) {
        this.key = mobileKey;
    }
    public final int key;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IntKey2.class != o.getClass()) return false;

        IntKey2 mobileKey = (IntKey2) o;

        if (key != mobileKey.key) return false;


        return true;
    }

    @Override
    public int hashCode() {
        return key;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
