/*
 * Acts as an optional precondition step that fails when the device has no usable network. The
 * setting is read once at construction, so later config changes do not affect an existing
 * instance.
 */
package com.alvotia.core;

import android.content.Context;
import android.net.NetworkInfo;

public class NetworkConnectivityCheck implements ThrowingAction {

    public final boolean connectivityCheckEnabled;
    public final Context appContext;

    public NetworkConnectivityCheck(Context appContext, KeyValueStore config) {
        // Defaults to false, so the check is skipped unless the config turns it on.
        this.connectivityCheckEnabled = config.getBoolean(SettingsKeys.CHECK_CONNECTIVITY, false);
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void execute() throws AuthException {
        if (connectivityCheckEnabled) {
            if (appContext == null) {
                throw new NullPointerException("Argument cannot be null");
            }
            NetworkInfo networkInfo = CoreUtils.getActiveNetworkInfo2(appContext);
            // Both no active network and a network that is neither connected nor connecting are
            // treated as the same failure.
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                throw new AuthException();
            }
        }
    }
}
