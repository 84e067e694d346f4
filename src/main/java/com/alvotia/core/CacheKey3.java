/*
 * Value key that pairs a ConfigSnapshot with an int index, filled from a mutable Builder; equality
 * and hashing use both fields and accept a null source.
 */
package com.alvotia.core;

public class CacheKey3 {
    public final ConfigSnapshot source;
    public final int index;

    public CacheKey3(Builder builder) {
        this.source = builder.source;
        this.index = builder.index;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Exact class comparison, so an instance of a subclass never equals a CacheKey3.
        if (object == null || CacheKey3.class != object.getClass()) {
            return false;
        }

        final CacheKey3 obj = (CacheKey3) object;

        if (this.index != obj.index) {
            return false;
        }

        if (this.source != null) {
            return this.source.equals(obj.source);
        }

        return obj.source == null;
    }

    @Override
    public int hashCode() {
        int result;

        if (this.source != null) {
            result = this.source.hashCode();
        } else {
            result = 0;
        }

        // Example: a source hash of 7 and index 2 give 7 * 31 + 2 = 219; a null source contributes
        // 0, leaving just the index.
        return result * 31 + this.index;
    }

    public int getIndex() {
        return index;
    }

    public ConfigSnapshot getSource() {
        return source;
    }

    public static class Builder {
        public ConfigSnapshot source;
        public int index;
    }
}
