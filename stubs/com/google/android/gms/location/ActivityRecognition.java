// Stand-in for Google Play Services' ActivityRecognition (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.content.Context;

public final class ActivityRecognition {

    private ActivityRecognition() {
    }

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient();
    }
}
