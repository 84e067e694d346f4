// Stand-in for Google Play Services' AppSet (com.google.android.gms.appset), for the build and tests only; not shipped.
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet {

    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient();
    }
}
