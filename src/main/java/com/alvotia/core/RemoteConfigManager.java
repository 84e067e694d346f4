/*
 * Saves and loads a TimedData config as a JSON string under the key remote_config, in a
 * preferences file whose name depends on RegionStore.isGlobal().
 */
package com.alvotia.core;

public class RemoteConfigManager {
    /**
     * Returns null when nothing is stored. A stored string that fails to parse is removed, so
     * later loads do not retry it.
     */
    public TimedData loadRemoteConfig() {
        try {
            String remoteConfigString = getConfigStorage().getString("remote_config");

            if (remoteConfigString != null) {
                return CoreUtils.parseStateFromString(remoteConfigString);
            }
        } catch (JsonParseException e) {
            getConfigStorage().remove2("remote_config").commit();
        }

        return null;
    }

    public final PrefsManager.PrefsEditor getConfigStorage() {
        return PrefsManager
                .getInstance(CoreUtils.appContext)
                .openPrefs(RegionStore.getInstance().isGlobal() ?
                        "com.alvotia.core.config.remote.RemoteConfigStorage"
                        : "com.inlocomedia.android.common.config.remote.RemoteConfigStorage");
    }

    public void saveRemoteConfig(TimedData remoteConfigInfo) {
        try {
            String remoteConfigString = CoreUtils.stateToJsonString(remoteConfigInfo);
            getConfigStorage().putString("remote_config", remoteConfigString).commit();
        } catch (JsonParseException e) {
            getConfigStorage().remove2("remote_config").commit();
        }
    }
}
