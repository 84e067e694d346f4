/*
 * Loads the remote config, reads common.privacy.opt_out from it and saves a new config holding
 * only that flag under FeatureFlags.optOutKey. If any step inside the try fails, it removes the
 * stored "remote_config" entry instead.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class OptOutSyncTask implements Runnable {

    @Override
    public void run() {
        RemoteConfigManager configManager = new RemoteConfigManager();
        TimedData remoteConfig = configManager.loadRemoteConfig();

        // With no config or no data, the run ends without touching storage.
        if (remoteConfig == null || remoteConfig.data == null) {
            return;
        }

        // The try also covers building and saving the new config, so a failure there clears the
        // stored entry as well.
        try {
            boolean optOut = remoteConfig.data
                .getJSONObject("common")
                .getJSONObject("privacy")
                .getBoolean("opt_out");

            JSONObject syncedOptOut = new JSONObject();
            syncedOptOut.put(FeatureFlags.optOutKey, optOut);
            // Both time values passed to TimedData are zero.
            configManager.saveRemoteConfig(new TimedData(0L, 0L, syncedOptOut));
        } catch (Throwable ignored) {
            // Parsing failed: drop the stored remote config.
            configManager
                .getConfigStorage()
                .remove("remote_config")
                .commit();
        }
    }
}
