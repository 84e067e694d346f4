/*
 * Reads a stored counter of null installation ID returns from a fixed prefs group, defaulting to 0
 * when absent.
 */
package com.alvotia.core;

public class NullInstallationIdStats {
    private static final String INSTALLATION_ID_STATS_DB = "com.alvotia.core.installationid.InstallationIdStatsDb";

    public long getNullInstallationIdCount() {
        PrefsManager.PrefsEditor dbPrefs;
        try {
            dbPrefs = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(INSTALLATION_ID_STATS_DB);
        } catch (IllegalArgumentException e) {
            dbPrefs = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(INSTALLATION_ID_STATS_DB);
        }

        return dbPrefs.getLong("null_installation_id_returns", 0);
    }
}
