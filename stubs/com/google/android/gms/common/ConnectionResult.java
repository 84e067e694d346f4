// Stand-in for Google Play Services' ConnectionResult (com.google.android.gms.common), for the build and tests only; not shipped.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
