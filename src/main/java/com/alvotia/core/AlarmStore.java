/*
 * Persists a map of TimedEntry2 values as JSON in a preferences store, and clears that store when
 * the device clock shows a restart. Every load and save first calls syncElapsedTime. That method
 * wipes the store if SystemClock.elapsedRealtime is below the last stored reading, then stores the
 * current reading. loadAlarms parses the stored string through JsonConfigParser. saveAlarms wraps
 * each entry in a ProfileRecord and writes the JSON under the CONFIGS key. If either path fails to
 * parse or build the JSON, it deletes the stored map.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmStore {

    static {
        CoreUtils.buildTag(AlarmStore.class);
    }

    /**
     * The constructor only hands the context to CoreUtils; getStore later reads it back from
     * CoreUtils.appContext.
     */
    public AlarmStore(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    /**
     * elapsedRealtime counts from boot, so a reading below the stored one means a restart since
     * the last write. Example: stored 900000 and now 5000 gives clearAll, then 5000 is stored. A
     * missing key reads as 0, which no reading is below, so a first run clears nothing.
     */
    public final void syncElapsedTime() {
        long storedTime = getStore().getLong("db_last_elapsed_time", 0L);
        if (SystemClock.elapsedRealtime() < storedTime) {
            getStore().clearAll();
        }
        // The clock is read again after a possible clear instead of reusing the first reading.
        long currentTime = SystemClock.elapsedRealtime();
        getStore().putLong("db_last_elapsed_time", currentTime).commit();
    }

    /**
     * Opens the editor named by CoreUtils2.getAlarmHelperClass(). On IllegalArgumentException the
     * identical call is tried once more, and a second failure propagates to the caller.
     */
    public final PrefsManager.PrefsEditor getStore() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(CoreUtils2.getAlarmHelperClass());
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(CoreUtils2.getAlarmHelperClass());
        }
    }

    public Map<String, TimedEntry2> loadAlarms() {
        syncElapsedTime();
        final PrefsManager.PrefsEditor prefs = getStore();
        try {
            // When no map is stored the string is null, and the method falls through to return a
            // new empty map.
            final String json = prefs.getString("db_alarm_map");
            if (json != null) {
                final JSONObject jsonObject = new JSONObject(json);
                final JsonConfigParser result = new JsonConfigParser();
                result.parse(jsonObject);
                return result.toRuleMap();
            }
        } catch (final JSONException | JsonParseException ex) {
            // Unparseable stored JSON is deleted, so later loads return an empty map instead of
            // failing the same way again.
            prefs.remove2("db_alarm_map").commit();
        }
        return new HashMap<>();
    }

    public void saveAlarms(Map<String, TimedEntry2> alarms) {
        syncElapsedTime();
        final PrefsManager.PrefsEditor prefs = getStore();
        try {
            Map<String, ProfileRecord> localAlarms = new HashMap<String, ProfileRecord>();
            for (Map.Entry<String, TimedEntry2> stringTimedEntryEntry : alarms.entrySet()) {
                localAlarms.put(stringTimedEntryEntry.getKey(),
                        new ProfileRecord(stringTimedEntryEntry.getValue()));
            }
            final String rootKey = JsonKeys3.CONFIGS;
            JSONObject jsonAlarms = null;
            try {
                jsonAlarms = new JSONObject();
                final JSONObject jsonProfiles = new JSONObject();
                final Set<Map.Entry<String, ProfileRecord>> entrySet = localAlarms.entrySet();
                for (Map.Entry<String, ProfileRecord> entry : entrySet) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    jsonProfiles.put(entry.getKey(), entry.getValue().toJson());
                }
                jsonAlarms.put(rootKey, jsonProfiles);
            } catch (final JSONException jsonException) {
                throw new JsonParseException("Failed to parse json: " + jsonException.getMessage(), jsonException);
            }

            // The stored layout is an object with one CONFIGS key, holding one entry per alarm key
            // with that record's toJson output.
            prefs.putString("db_alarm_map", jsonAlarms.toString()).commit();

        } catch (final JsonParseException ex) {
            // A failed save removes the previously stored map rather than keeping it, so the next
            // load returns an empty map.
            prefs.remove2("db_alarm_map").commit();
        }
    }
}
