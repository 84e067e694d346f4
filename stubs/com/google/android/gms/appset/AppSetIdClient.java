// Stand-in for Google Play Services' AppSetIdClient (com.google.android.gms.appset), for the build and tests only; not shipped.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The App Set id is an ad service and is not available here: the task always fails. */
public class AppSetIdClient {

    AppSetIdClient() {
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forException(new IllegalStateException("App Set id is not available"));
    }
}
