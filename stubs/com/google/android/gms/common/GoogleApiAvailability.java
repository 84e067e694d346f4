// Stand-in for Google Play Services' GoogleApiAvailability (com.google.android.gms.common), for the build and tests only; not shipped.
package com.google.android.gms.common;

import android.content.Context;

/** Play Services are always there: the stand-ins in this tree answer for them. */
public class GoogleApiAvailability {

    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
