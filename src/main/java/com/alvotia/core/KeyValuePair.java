/*
 * Immutable pair of nullable strings, compared and hashed by both key and value.
 */
package com.alvotia.core;

public class KeyValuePair {
    public final String key;

    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same reference, or when the other object has exactly this class and
        // a matching key and value, where null matches only null.
        if (this != o) {
            if (o != null) {
                if (KeyValuePair.class == o.getClass()) {
                    KeyValuePair keyValuePair = (KeyValuePair) o;
                    String str = this.key;
                    if (str != null ? !str.equals(keyValuePair.key) : keyValuePair.key != null) {
                        return false;
                    }
                    String str2 = this.value;
                    String str3 = keyValuePair.value;
                    if (str2 != null) {
                        return str2.equals(str3);
                    }
                    if (str3 == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        // Example: key "a" and value null give 97 * 31 + 0 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints Object's identity form rather than the key or value.
        return super.toString();
    }
}
