// Stand-in for Google Play Services' ActivityTransitionRequest (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import java.util.List;

/** Nothing reads the transitions back: they are not kept. */
public class ActivityTransitionRequest {

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
    }
}
