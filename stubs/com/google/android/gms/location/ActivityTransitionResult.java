// Stand-in for Google Play Services' ActivityTransitionResult (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Carried by the transition intent as parallel arrays: activity types and transition types. */
public class ActivityTransitionResult {

    private static final String EXTRA_ACTIVITY_TYPES = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPES";
    private static final String EXTRA_TRANSITION_TYPES = "com.google.android.gms.location.EXTRA_TRANSITION_TYPES";

    private final List<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = Collections.unmodifiableList(new ArrayList<>(transitionEvents));
    }

    /** The result the intent carries, or null when it carries none. */
    public static ActivityTransitionResult extractResult(Intent intent) {
        if (intent == null) {
            return null;
        }
        int[] activityTypes = intent.getIntArrayExtra(EXTRA_ACTIVITY_TYPES);
        int[] transitionTypes = intent.getIntArrayExtra(EXTRA_TRANSITION_TYPES);
        if (activityTypes == null || transitionTypes == null) {
            return null;
        }
        List<ActivityTransitionEvent> events = new ArrayList<>();
        for (int i = 0; i < Math.min(activityTypes.length, transitionTypes.length); i++) {
            events.add(new ActivityTransitionEvent(activityTypes[i], transitionTypes[i], 0L));
        }
        return new ActivityTransitionResult(events);
    }

    /** For tests: writes the events into the intent the way Play Services' transition intent carries them. */
    public static Intent putExtras(Intent intent, List<ActivityTransitionEvent> events) {
        int[] activityTypes = new int[events.size()];
        int[] transitionTypes = new int[events.size()];
        for (int i = 0; i < events.size(); i++) {
            activityTypes[i] = events.get(i).getActivityType();
            transitionTypes[i] = events.get(i).getTransitionType();
        }
        return intent.putExtra(EXTRA_ACTIVITY_TYPES, activityTypes)
                .putExtra(EXTRA_TRANSITION_TYPES, transitionTypes);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }
}
