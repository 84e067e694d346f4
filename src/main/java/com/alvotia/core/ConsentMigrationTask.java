/*
 * Builds a ConsentState2 from one of three sources and saves it through ConfigFactory, in every
 * path marking SchedulerHelper.pendingTags with status "undefined". When the prefs flag
 * "options_migrated_from_version_4" is set, the current state is kept. Otherwise the
 * "user_consent" JSON stored under a region-dependent provider name decides the granted types.
 * Each branch ends in one saveState call.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.HashSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsentMigrationTask implements Runnable
{
    public final Context context;

    public ConsentMigrationTask(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        ConfigFactory configFactory = ConfigFactory.create(context);
        boolean optionsMigratedFromVersion4 = configFactory.getPrefsEditor()
                .getBoolean("options_migrated_from_version_4",
                        false);
        if (optionsMigratedFromVersion4) {
            ConsentState2 state = configFactory.getState();
            ConsentState2 status =
                    ConsentState2.withStatus(state, SchedulerHelper.pendingTags, "undefined");
            configFactory.saveState(status);
        } else {
            PrefsManager prefsManager = PrefsManager.getInstance(context);
            String oldSdkPreferencesProvider = "";
            // The provider name depends only on RegionStore's global flag.
            if (RegionStore.getInstance().isGlobal()) {
                oldSdkPreferencesProvider = "com.alvotia.core.data.local.SdkPreferencesProvider";
            } else {
                oldSdkPreferencesProvider =
                        "com.inlocomedia.android.core.data.local.SdkPreferencesProvider";
            }
            PrefsManager.PrefsEditor preferences = prefsManager.openPrefs(oldSdkPreferencesProvider);
            String userConsent = preferences.getString("user_consent");
            if (userConsent == null) {
                // The cast requires getStoredIds to return a TreeSet; any other Set type throws
                // ClassCastException here.
                TreeSet<Integer> gps_ids = (TreeSet<Integer>) StringUtils.getStoredIds(CoreUtils.appContext);
                // With no stored consent, the flag is true only when exactly one id is stored,
                // that id is 63401, and the options require privacy consent. For example, ids
                // {63401} with consent required give true, while ids {63401, 5} give false.
                ConsentState2 state =
                        ConsentState2.withStatus(
                                ConsentState2.fromGrantedTypes(null,
                                        gps_ids.size() == 1
                                                && gps_ids.contains(63401)
                                                && configFactory.getOptions()
                                                .isPrivacyConsentRequired()),
                                SchedulerHelper.pendingTags, "undefined");
                configFactory.saveState(state);
            } else {
                try {
                    // Expects an object such as {"consent_types":["a","b"]}, which yields the set
                    // {a, b} granted with flag true; repeated entries collapse in the HashSet.
                    JSONArray consentTypes =
                            new JSONObject(userConsent).getJSONArray("consent_types");
                    HashSet<String> consentTypesSet = new HashSet<>();
                    for (int i = 0; i < consentTypes.length(); i++) {
                        consentTypesSet.add(consentTypes.getString(i));
                    }
                    configFactory.saveState(ConsentState2.withStatus(
                            ConsentState2.fromGrantedTypes(consentTypesSet, true),
                            SchedulerHelper.pendingTags, "undefined"));
                } catch (JSONException e) {
                    configFactory.saveState(ConsentState2.withStatus(
                            ConsentState2.fromGrantedTypes(null, false),
                            SchedulerHelper.pendingTags, "undefined"));
                }
            }
        }
    }
}
