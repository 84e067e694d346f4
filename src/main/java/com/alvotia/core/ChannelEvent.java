package com.alvotia.core;

/**
 * The app standby bucket of the host app ({@code UsageStatsManager.getAppStandbyBucket()}), as reported by
 * {@link StandbyBucketReporter}.
 */
public class ChannelEvent implements Event {

    public final Integer priority;

    public ChannelEvent(Integer priority) {
        this.priority = priority;
    }
}
