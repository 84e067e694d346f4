package com.alvotia.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeInfo {
    public final String connectionType;
    public final String connectionSubtype;

    public NetworkTypeInfo(NetworkInfo networkInfo) {
        String type = null;
        String subtype = null;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            type = String.valueOf(networkInfo.getType());
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                subtype = String.valueOf(networkInfo.getSubtype());
            }
        }

        this.connectionType = type;
        this.connectionSubtype = subtype;
    }
}
