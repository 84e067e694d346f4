// Stand-in for Google Play Services' ActivityTransitionEvent (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

/** The time of the transition is not kept: nothing reads it back. */
public class ActivityTransitionEvent {

    private final int activityType;
    private final int transitionType;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealtimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }
}
