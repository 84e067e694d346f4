// Stand-in for Google Play Services' ActivityTransition (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

/** Nothing reads the activity type or the transition type back: they are not kept. */
public class ActivityTransition {

    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    private ActivityTransition() {
    }

    /** The only way to make one, as in Play Services (for whoever builds the request's list). */
    public static class Builder {
        public Builder setActivityType(int activityType) {
            return this;
        }

        public Builder setActivityTransition(int transitionType) {
            return this;
        }

        public ActivityTransition build() {
            return new ActivityTransition();
        }
    }
}
