package com.alvotia.core;

import com.alvotia.AlvotiaOptions;

/**
 * The collection and log switches the SDK runs with: the ones of its options, and whether logging is on.
 */
public class LogConfigProvider implements Marker18 {

    public final AlvotiaOptions options;
    public final boolean logEnabled;

    public LogConfigProvider(AlvotiaOptions options, boolean logEnabled) {
        this.options = options;
        this.logEnabled = logEnabled;
    }

    public boolean isInstalledAppsCollectionEnabled() {
        return options != null && options.isInstalledAppsCollectionEnabled();
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
