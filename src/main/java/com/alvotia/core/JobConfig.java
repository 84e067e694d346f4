package com.alvotia.core;

/**
 * A periodic request of the common SDK (remote configuration, events, error reports...) to be run by
 * {@link CommonReceiverJobService} through the job scheduler.
 */
public class JobConfig {
    /** The job id. */
    public final int priority;
    /** The action the job delivers. */
    public final String label;
    public final long intervalMillis;
    /** The flex of the period, or null for the default. */
    public final Long timestamp;
    public final ParamMap extras;
    /** Whether the job survives a reboot. */
    public final boolean secure;

    public JobConfig(Builder builder) {
        this.priority = builder.priority;
        this.label = builder.label;
        this.intervalMillis = builder.intervalMillis;
        this.timestamp = builder.timestamp;
        this.extras = builder.extras;
        this.secure = builder.secure;
    }

    public static class Builder {
        public int priority;
        public String label;
        public long intervalMillis;
        public Long timestamp;
        public ParamMap extras;
        public boolean secure;

        public JobConfig build() {
            return new JobConfig(this);
        }
    }
}
