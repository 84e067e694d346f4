/*
 * A value type holding a code, a label and a sorted map of integer buckets. It is built from a
 * Builder and compared field by field, with equals and hashCode both handling nulls.
 */
package com.alvotia.core;

import java.util.SortedMap;

public class ScoreKey implements Event {

    public final Integer code;
    public final String label;
    public final SortedMap<Integer, Integer> buckets;

    public ScoreKey(final Builder builder) {
        this.code = Builder.getCode(builder);
        this.label = Builder.getLabel(builder);
        // The builder's map is kept by reference, so changing it after construction changes this
        // key's equality and hash code.
        this.buckets = Builder.getBuckets(builder);
    }

    public SortedMap<Integer, Integer> getBuckets() {
        return buckets;
    }

    @Override
    public boolean equals(Object objIn) {
        if (this == objIn) {
            return true;
        }

        if (objIn == null || this.getClass() != objIn.getClass()) {
            return false;
        }

        ScoreKey other = (ScoreKey) objIn;

        // Two null codes compare equal, while one null and one set code compare unequal; label and
        // buckets follow the same rule.
        if (this.code != null ? !this.code.equals(other.code) : other.code != null) {
            return false;
        }
        if (this.label != null ? !this.label.equals(other.label) : other.label != null) {
            return false;
        }
        return this.buckets != null ? this.buckets.equals(other.buckets) : other.buckets == null;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual factor 31, using 0 for null, so equal keys hash
        // the same.
        int result = this.code != null ? this.code.hashCode() : 0;
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        result = 31 * result + (this.buckets != null ? this.buckets.hashCode() : 0);
        return result;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // Delegates to Object, so the text shows the class name and hash rather than field values.
        return super.toString();
    }

    public static class Builder {
        public SortedMap<Integer, Integer> buckets;
        public String label;
        public Integer code;

        /**
         * Returns the raw SortedMap type, which the constructor assigns to a typed field without a
         * check.
         */
        public static SortedMap getBuckets(Builder builder) {
            return builder.buckets;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static Integer getCode(Builder builder) {
            return builder.code;
        }
    }
}
