// Stand-in for Google Play Services' ActivityRecognitionResult (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.content.Intent;

/** Carried by the update intent as two int extras: the most probable activity's type and confidence. */
public class ActivityRecognitionResult {

    private static final String EXTRA_TYPE = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPE";
    private static final String EXTRA_CONFIDENCE = "com.google.android.gms.location.EXTRA_ACTIVITY_CONFIDENCE";

    private final DetectedActivity mostProbableActivity;

    private ActivityRecognitionResult(DetectedActivity mostProbableActivity) {
        this.mostProbableActivity = mostProbableActivity;
    }

    /** The result the intent carries, or null when it carries none. */
    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return null;
        }
        return new ActivityRecognitionResult(new DetectedActivity(
                intent.getIntExtra(EXTRA_TYPE, DetectedActivity.UNKNOWN), intent.getIntExtra(EXTRA_CONFIDENCE, 0)));
    }

    /** For tests: writes the activity into the intent the way Play Services' update intent carries it. */
    public static Intent putExtras(Intent intent, DetectedActivity mostProbableActivity) {
        return intent.putExtra(EXTRA_TYPE, mostProbableActivity.getType())
                .putExtra(EXTRA_CONFIDENCE, mostProbableActivity.getConfidence());
    }

    public DetectedActivity getMostProbableActivity() {
        return mostProbableActivity;
    }
}
