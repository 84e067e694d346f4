/*
 * Event that pairs a string key with an optional Bundle of extras. Two instances are equal when
 * their keys are equal and their extras are either both null or equal by Bundle's own equals.
 */
package com.alvotia.core;

import android.os.Bundle;

public class KeyedBundle implements Event {
    public final String key;
    public final Bundle extras;

    public KeyedBundle(String str, Bundle bundle) {
        this.key = str;
        this.extras = bundle;
    }

    @Override
    public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (KeyedBundle.class != obj.getClass()) {
                return false;
            }
            KeyedBundle keyedBundle = (KeyedBundle) obj;
            // key must be non-null, here and in hashCode, or a NullPointerException is thrown.
            if (this.key.equals(keyedBundle.key)) {
                return this.extras != null ? this.extras.equals(keyedBundle.extras) : keyedBundle.extras == null;
            } else {
                return false;
            }
        }

    @Override
    public int hashCode() {
            // For key "a" (hash 97) and null extras this returns 97 * 31 + 0 = 3007.
            int iHashCode = this.key.hashCode() * 31;
            int i;
            if (this.extras != null) {
                i = this.extras.hashCode();
            } else {
                i = 0;
            }
            return iHashCode + i;
        }

    @Override
    public String toString() {
        return super.toString();
    }
}
