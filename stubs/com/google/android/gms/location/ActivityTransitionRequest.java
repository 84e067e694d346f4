// Stand-in for Google Play Services' ActivityTransitionRequest (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTransitionRequest {

    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = Collections.unmodifiableList(new ArrayList<>(transitions));
    }

    public List<ActivityTransition> getTransitions() {
        return transitions;
    }
}
