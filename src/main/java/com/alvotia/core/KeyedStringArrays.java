/*
 * Immutable record of a name and three string arrays, built from a mutable Builder. Equality and
 * hashing compare the array contents, not the array objects.
 */
package com.alvotia.core;

import java.util.Arrays;

public class KeyedStringArrays {
    public static class Builder {
        public String[] second;
        public String[] first;
        public String name;
        public String[] third;

        public static String[] getSecond(KeyedStringArrays.Builder builder) {
            return builder.second;
        }
        public static String[] getFirst(KeyedStringArrays.Builder builder) {
            return builder.first;
        }
        public static String getName(KeyedStringArrays.Builder builder) {
            return builder.name;
        }
        public static String[] getThird(KeyedStringArrays.Builder builder) {
            return builder.third;
        }
    }

    /**
     * The arrays are stored as the same objects the builder holds. Changing them later changes
     * this object's equality and hash.
     */
    public KeyedStringArrays(KeyedStringArrays.Builder builder) {
        this.name = KeyedStringArrays.Builder.getName(builder);
        this.first = KeyedStringArrays.Builder.getFirst(builder);
        this.second = KeyedStringArrays.Builder.getSecond(builder);
        this.third = KeyedStringArrays.Builder.getThird(builder);
    }
    public final String name;
    
    public final String[] first;
    public final String[] second;
    public final String[] third;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || KeyedStringArrays.class != o.getClass()) return false;

        KeyedStringArrays that = (KeyedStringArrays) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // Arrays.equals compares element by element. Two distinct arrays with the same strings
        // match, and a null array matches only null.
        if (!Arrays.equals(first, that.first)) return false;
        if (!Arrays.equals(second, that.second)) return false;
        return Arrays.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Arrays.hashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + Arrays.hashCode(first);
        result = 31 * result + Arrays.hashCode(second);
        result = 31 * result + Arrays.hashCode(third);
        return result;
    }

    @Override
    public String toString() {
        // Object's identity-based text, not the array contents.
        return super.toString();
    }
}
