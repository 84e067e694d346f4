/*
 * Immutable triple of sample bounds and a time window, copied from a LimitsBuilder whose defaults
 * are 4 minimum samples, 90 maximum samples and a zero window. equals and hashCode both cover all
 * three values, so equal limits always hash alike.
 */
package com.alvotia.core;

public class Limits {
    public final int minSamples;
    public final int maxSamples;
    public final long windowMillis;

    /**
     * Reads the builder once; later edits to the builder do not change this instance.
     */
    public Limits(LimitsBuilder limitsBuilder) {
        minSamples = LimitsBuilder.getMinSamples(limitsBuilder);
        maxSamples = LimitsBuilder.getMaxSamples(limitsBuilder);
        windowMillis = LimitsBuilder.getWindowMillis(limitsBuilder);
    }

    public long getWindowMillis() {
        return windowMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Limits.class != obj.getClass()) {
            return false;
        }
        Limits limits = (Limits) obj;
        if (this.minSamples != limits.minSamples) {
            return false;
        }
        if (this.maxSamples != limits.maxSamples) {
            return false;
        }
        return this.windowMillis == limits.windowMillis;
    }

    public int hashCode() {
        // The long window is folded by XOR of its high and low 32 bits. With the defaults and a
        // window of 0 this gives (4 * 31 + 90) * 31 + 0 = 6634.
        return (((this.minSamples * 31) + this.maxSamples) * 31) + ((int) (this.windowMillis ^ (this.windowMillis >>> 32)));
    }

    public int getMaxSamples() {
        return maxSamples;
    }

    public int getMinSamples() {
        return minSamples;
    }

    public String toString() {
        return super.toString();
    }

    public static class LimitsBuilder {
        /**
         * These defaults apply when a caller changes nothing, and windowMillis then stays 0.
         */
        public int minSamples = 4;
        public int maxSamples = 90;
        public long windowMillis;

        public LimitsBuilder() {
        }

        public static long getWindowMillis(LimitsBuilder builder) {
            return builder.windowMillis;
        }

        public static int getMaxSamples(LimitsBuilder builder) {
            return builder.maxSamples;
        }

        public static int getMinSamples(LimitsBuilder builder) {
            return builder.minSamples;
        }
    }

}
