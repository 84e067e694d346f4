// Stand-in for Google Play Services' CancellationTokenSource (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

/** The current-location task completes at once (see FusedLocationProviderClient): nothing is left to cancel. */
public class CancellationTokenSource {

    private final CancellationToken token = new CancellationToken() {
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
    }
}
