/*
 * Holds a minimum and a maximum Integer together with a CompositeKey, built from a Builder and
 * turned back into one by toBuilder for copy-and-change edits. equals and hashCode cover all three
 * fields and treat null as a value of its own. No check ties minValue to maxValue.
 */
package com.alvotia.core;

public class SizeRange {
    public final Integer maxValue;
    public final Integer minValue;
    public final CompositeKey config;

    /**
     * Stores the Builder's three values as is, so any of them may be null.
     */
    public SizeRange(final Builder builder) {
        config = Builder.getConfig(builder);
        minValue = Builder.getMinValue(builder);
        maxValue = Builder.getMaxValue(builder);
    }

    public static class Builder {
        public Integer maxValue;
        public Integer minValue;
        public CompositeKey config;

        public Builder() {
        }

        public static Integer getMaxValue(final Builder builder) {
            return builder.maxValue;
        }

        public static Integer getMinValue(final Builder builder) {
            return builder.minValue;
        }

        public static CompositeKey getConfig(final Builder builder) {
            return builder.config;
        }
    }

    /**
     * Round trip: new SizeRange(range.toBuilder()) equals range, since each field is copied
     * straight across.
     */
    public Builder toBuilder() {
        final Builder builder = new Builder();
        builder.config = config;
        builder.minValue = minValue;
        builder.maxValue = maxValue;
        return builder;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        // For example, with config null, minValue 1 and maxValue 5 the result is 31 * (31 * 0 + 1)
        // + 5 = 36.
        int result = config != null ? config.hashCode() : 0;
        result = 31 * result + (minValue != null ? minValue.hashCode() : 0);
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class test keeps an instance of any subclass from ever equalling a SizeRange.
        if ((obj == null) || (SizeRange.class != obj.getClass())) {
            return false;
        }

        final SizeRange that = (SizeRange) obj;

        if ((config != null) ? !config.equals(that.config) : (that.config != null)) {
            return false;
        }
        if ((minValue != null) ? !minValue.equals(that.minValue) : (that.minValue != null)) {
            return false;
        }
        // A null minValue or maxValue means unset and is equal only to another null.
        return (maxValue != null) ? maxValue.equals(that.maxValue) : (that.maxValue == null);
    }

    /**
     * Returns the maximum size.
     *
     * @return the maximum size
     */
    public Integer getMaxValue() {
        return maxValue;
    }

    /**
     * Returns the minimum size.
     *
     * @return the minimum size
     */
    public Integer getMinValue() {
        return minValue;
    }

    /**
     * Returns the CompositeKey of this SizeRange.
     *
     * @return the CompositeKey of this SizeRange
     */
    public CompositeKey getConfig() {
        return config;
    }
}
