/*
 * Persists, for each worker name, a JSON settings record and a last-update timestamp in a
 * preference store. getRegistry builds the store name from a prefix chosen by RegionStore's global
 * flag plus the worker name. loadSettings, getLastUpdate and setLastUpdate each reopen the store,
 * and the first two delete a stored value that fails to parse so the next read starts clean.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PeriodicRequestRegistry
{
    private static final String LAST_SETTINGS_UPDATE = "last_update_ts";
    public String name;

    static
    {
        CoreUtils.buildTag(PeriodicRequestRegistry.class);
    }

    public PeriodicRequestRegistry(Context context, String worker)
    {
        CoreUtils.setApplicationContext(context);

        name = worker;
    }

    /**
     * The store name is the prefix followed by the name, e.g. worker "sync" gives the prefix plus
     * "sync". A null name adds the text "null".
     */
    public final PrefsManager.PrefsEditor getRegistry()
    {
        try
        {
            return
                    PrefsManager.getInstance(CoreUtils.appContext).openPrefs(
                            (RegionStore.getInstance().isGlobal()
                                    ? "com.alvotia.core.core.scheduling.PeriodicRequestRegistry$"
                                    : "com.inlocomedia.android.common.core.scheduling.PeriodicRequestRegistry$")
                                    + name
                    );
        }
        catch (IllegalArgumentException unused_ex)
        {
            // On IllegalArgumentException the open is retried once, with the global check written
            // negated but picking the same prefix; a second failure reaches the caller.
            return
                    PrefsManager.getInstance(CoreUtils.appContext).openPrefs(
                            (!RegionStore.getInstance().isGlobal()
                                    ? "com.inlocomedia.android.common.core.scheduling.PeriodicRequestRegistry$"
                                    : "com.alvotia.core.core.scheduling.PeriodicRequestRegistry$")
                                    + name
                    );
        }
    }

    public Snapshot4 loadSettings()
    {
        PrefsManager.PrefsEditor preferences = getRegistry();

        // Returns null when no settings key exists or when the stored text cannot be read into
        // EventPayload2.
        if (preferences.containsKey("settings"))
        {
            try
            {
                String settings = preferences.getString("settings");
                JSONObject metricsJson = new JSONObject(settings);
                EventPayload2 eventPayload = new EventPayload2();
                eventPayload.fromJson(metricsJson);
                return eventPayload.toModel();
            }
            catch (JSONException | JsonParseException | IllegalArgumentException unused_ex)
            {
                // Removes settings that fail to parse and commits, so later calls return null
                // without reparsing the bad text.
                preferences.remove2("settings").commit();
            }
        }
        return null;
    }

    public long getLastUpdate()
    {
        try
        {
            return
                    getRegistry().getLong(
                            LAST_SETTINGS_UPDATE,
                            0L
                    );
        }
        catch (IllegalArgumentException unused_ex)
        {
            // A stored value that getLong rejects is removed and 0 is returned, the same result as
            // when the key is absent.
            getRegistry().remove2(LAST_SETTINGS_UPDATE).commit();
        }
        return 0L;
    }

    public void setLastUpdate(long l)
    {
        getRegistry().putLong(LAST_SETTINGS_UPDATE, l).commit();
    }

}
