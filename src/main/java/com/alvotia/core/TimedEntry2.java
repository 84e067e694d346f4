/*
 * Ranked entry that pairs a TrackedEvent with a time and a ttl. getPriority exposes the time, and
 * compareTo orders entries by it, earliest first. getLabel uses the source's count as decimal
 * text. equals and hashCode cover time, ttl and source, while ordering looks at time alone.
 */
package com.alvotia.core;

public class TimedEntry2 implements Ranked {
    public final TrackedEvent source;
    public final long timeMillis;
    public final long ttl;

    public static class TimedEntryBuilder {
        public long ttl;
        public long timeMillis;
        public TrackedEvent source;

        public static long getTtl(TimedEntryBuilder builder) {
            return builder.ttl;
        }

        public static long getTimeMillis(TimedEntryBuilder builder) {
            return builder.timeMillis;
        }

        public static TrackedEvent getSource(TimedEntryBuilder builder) {
            return builder.source;
        }
    }

    public TimedEntry2(TimedEntryBuilder builder) {
        this.ttl = TimedEntryBuilder.getTtl(builder);
        this.timeMillis = TimedEntryBuilder.getTimeMillis(builder);
        this.source = TimedEntryBuilder.getSource(builder);
    }

    public long getTtl() {
        return this.ttl;
    }

    /**
     * A null source makes this throw.
     */
    @Override
    public String getLabel() {
        return Integer.toString(this.source.count);
    }

    public TrackedEvent getSource() {
        return this.source;
    }

    @Override
    public long getPriority() {
        return this.timeMillis;
    }

    /**
     * Delegates to left's compareTo, so the result does not depend on this instance.
     */
    @Override
    public int compare(Ranked left, Ranked right) {
        return left.compareTo(right);
    }

    @Override
    public int compareTo(Ranked ranked) {
        // Returns only the sign of the difference rather than casting the long to int, which could
        // flip the sign; for example, 5000 against 3000 gives a difference of 2000 and returns 1.
        // Entries with equal times compare as 0 even when ttl or source differ.
        long diff = this.timeMillis - ranked.getPriority();
        if (diff < 0) {
            return -1;
        }
        if (diff > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TimedEntry2.class != o.getClass()) {
            return false;
        }
        TimedEntry2 that = (TimedEntry2) o;
        if (this.timeMillis != that.timeMillis) {
            return false;
        }
        if (this.ttl != that.ttl) {
            return false;
        }
        if (this.source != null) {
            return this.source.equals(that.source);
        }
        if (that.source == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        if (this.source != null) {
            result = this.source.hashCode();
        } else {
            result = 0;
        }
        // Each long is folded to an int by xoring its high and low halves, the same way
        // Long.hashCode does, and then combined after the source hash with factor 31.
        return (((result * 31) + ((int) (this.timeMillis ^ (this.timeMillis >>> 32)))) * 31) + ((int) (this.ttl ^ (this.ttl >>> 32)));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
