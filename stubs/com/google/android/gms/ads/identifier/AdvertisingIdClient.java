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

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
