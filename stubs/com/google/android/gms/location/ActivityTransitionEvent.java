// Stand-in for Google Play Services' ActivityTransitionEvent (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

public class ActivityTransitionEvent {

    private final int activityType;
    private final int transitionType;
    private final long elapsedRealtimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealtimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public long getElapsedRealTimeNanos() {
        return elapsedRealtimeNanos;
    }
}
