/*
 * Holds three retry settings copied once from a Builder, with value equality and a matching hash
 * over all three fields; a fresh Builder starts at 4 attempts, 4 retries and a zero delay.
 */
package com.alvotia.core;

public class BackoffConfig implements Event {

    public int maxAttempts;
    public int retryCount;
    public long delayMillis;

    public BackoffConfig(Builder builder) {
        this.maxAttempts = builder.maxAttempts;
        this.retryCount = builder.retryCount;
        this.delayMillis = builder.delayMillis;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BackoffConfig.class != o.getClass()) return false;

        BackoffConfig that = (BackoffConfig) o;

        if (this.maxAttempts != that.maxAttempts) return false;
        if (this.retryCount != that.retryCount) return false;
        return this.delayMillis == that.delayMillis;
    }

    @Override
    public int hashCode() {
        int i = this.maxAttempts;
        i = 31 * i + this.retryCount;
        // Folds the 64-bit delay into 32 bits by XORing its high half into its low half; with 4, 4
        // and 0 the hash is 31 * (31 * 4 + 4) + 0 = 3968.
        i = 31 * i + (int) (this.delayMillis ^ this.delayMillis >>> 32);
        return i;
    }

    public static class Builder {
        public long delayMillis;
        public int maxAttempts = 4;
        public int retryCount = 4;
    }
}
