/*
 * Carries the privacy opt-out flag from a stored configuration into RemoteConfigManager, then
 * deletes three region-dependent config entries from PrefsManager. The "object" string is read
 * from prefs opened under the LocationSdkConfig name for the current region, then decrypted and
 * parsed. Only privacy.opt_out is kept and saved as a new remote config. Any failure in that chain
 * removes "remote_config" from the config storage instead. The entry read at the start has the
 * same name as the first one deleted, so it is cleared whether or not the carry-over succeeded.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONObject;

public class SdkConfigPurgeTask implements Runnable
{
    public final Context context;

    public SdkConfigPurgeTask(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        String oldLocationSdkConfigKey = "com.alvotia.LocationSdkConfig";
        if (!RegionStore.getInstance().isGlobal()) {
            oldLocationSdkConfigKey = "com.inlocomedia.LocationSdkConfig";
        }
        PrefsManager.PrefsEditor editor = prefsManager.openPrefs(oldLocationSdkConfigKey);
        String oldPrivacyPrefsKey = "";
        RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
        String config = editor.getString("object");
        // With no stored "object" the carry-over is skipped, but the deletions below still run.
        if (config != null) {
            try {
                String decryptedConfig = CryptoUtil.decrypt(config);
                JSONObject jsonObject = new JSONObject(decryptedConfig);
                boolean isOptedOut = jsonObject.getJSONObject("privacy").getBoolean("opt_out");
                JSONObject privacyJsonObject = new JSONObject();
                privacyJsonObject.put("opt_out", isOptedOut);
                JSONObject optOutJsonObject = new JSONObject();
                optOutJsonObject.put("privacy", privacyJsonObject);
                JSONObject commonJsonObject = new JSONObject();
                commonJsonObject.put("common", optOutJsonObject);
                JSONObject remoteConfigJsonObject = new JSONObject();
                // Example: opt_out true becomes {fieldC: {"common": {"privacy": {"opt_out":
                // true}}}}, with the outer key taken from NameConstants.fieldC.
                remoteConfigJsonObject.put(NameConstants.fieldC, commonJsonObject);
                remoteConfigManager.saveRemoteConfig(CoreUtils.parseStateFromJson(remoteConfigJsonObject));
            } catch (Throwable t) {
                // Catching Throwable covers decryption errors, JSON parse errors, a missing
                // "privacy" object or "opt_out" key, and failures while saving.
                remoteConfigManager.getConfigStorage().remove2("remote_config").commit();
            }
        }
        if (!RegionStore.getInstance().isGlobal()) {
            oldPrivacyPrefsKey = "com.inlocomedia.LocationSdkConfig";
        } else {
            oldPrivacyPrefsKey = "com.alvotia.LocationSdkConfig";
        }
        prefsManager.cache.remove(oldPrivacyPrefsKey);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldPrivacyPrefsKey));

        String oldAdSdkConfigPrefs = "";
        if (!RegionStore.getInstance().isGlobal()) {
            oldAdSdkConfigPrefs = "com.inlocomedia.AdsSdkConfig";
        } else {
            oldAdSdkConfigPrefs = "com.alvotia.AdsSdkConfig";
        }
        prefsManager.cache.remove(oldAdSdkConfigPrefs);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldAdSdkConfigPrefs));

        String oldEngageSdkConfigPrefs = "";
        if (!RegionStore.getInstance().isGlobal()) {
            oldEngageSdkConfigPrefs = "com.inlocomedia.EngageSdkConfig";
        } else {
            oldEngageSdkConfigPrefs = "com.alvotia.InlocoSdkConfig";
        }
        prefsManager.cache.remove(oldEngageSdkConfigPrefs);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldEngageSdkConfigPrefs));
    }
}
