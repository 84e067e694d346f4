/*
 * Turns a set of hour and minute pairs into calendar instants on the current date, with seconds
 * and milliseconds set to zero. These are kept alongside a clock. The builder collects the pairs
 * and the clock, and construction converts the pairs at once.
 */
package com.alvotia.core;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TimeSlotCache {

    /**
     * Equals 600000 ms.
     */
    public static final int TEN_MINUTES_MILLIS = ((int) TimeUnit.MINUTES.toMillis(10));
    public final Clock config;
    public Set<Calendar> times;

    public static class Builder {

        public Set<IntPair2> times;
        public Clock config;

        public Builder setTimes(final Set<IntPair2> mTimes) {
            this.times = mTimes;
            return this;
        }

        public Builder setConfig(final Clock mConfig) {
            this.config = mConfig;
            return this;
        }

        public TimeSlotCache build() {
            return new TimeSlotCache(this);
        }
    }

    public TimeSlotCache(final Builder builder) {
        this.config = builder.config;
        this.times = new HashSet<Calendar>();
        // The builder's times must not be null, because the loop in initTimes dereferences the
        // set.
        initTimes(builder.times);
    }

    public final void initTimes(final Set<IntPair2> mTimes) {
        for (IntPair2 t : mTimes) {
            // Each entry starts from the current date and time, so only the hour and minute fields
            // come from the pair.
            Calendar res = Calendar.getInstance();
            res.set(Calendar.HOUR_OF_DAY, t.first);
            res.set(Calendar.MINUTE, t.second);
            res.set(Calendar.SECOND, 0);
            res.set(Calendar.MILLISECOND, 0);
            // Pairs with the same hour and minute give equal calendars, so the HashSet keeps only
            // one of them.
            times.add(res);
        }
    }

}
