// Stand-in for Google Play Services' AdvertisingIdClient (com.google.android.gms.ads.identifier), for the build and tests only; not shipped.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** The advertising id is an ad service and is not available here: every lookup fails. */
public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Advertising id is not available");
    }

    /** What a lookup would answer; none is ever made here. */
    public abstract static class Info {

        public abstract String getId();

        public abstract boolean isLimitAdTrackingEnabled();
    }
}
