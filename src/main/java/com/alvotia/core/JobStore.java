package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobStore {

    static {
        CoreUtils.buildTag(JobStore.class);
    }

    public JobStore(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor getStore() {
        PrefsManager dbClient;

        // Retries once if opening the store fails.
        try {
            dbClient = PrefsManager.getInstance(CoreUtils.appContext);
            return dbClient.openPrefs(SdkUtils.getJobsDbClassName());
        } catch (IllegalArgumentException e) {
            dbClient = PrefsManager.getInstance(CoreUtils.appContext);
            return dbClient.openPrefs(SdkUtils.getJobsDbClassName());
        }
    }

    public Map<String, TimedEntry> getJobsMap() {
        PrefsManager.PrefsEditor store = getStore();
        try {
            String serializedMap = store.getString("jobs_map");
            if (serializedMap != null) {
                JSONObject mapJson = new JSONObject(serializedMap);
                ItemMap safeMap = new ItemMap();
                safeMap.fromJson(mapJson);
                return safeMap.toResults();
            }
        } catch (JSONException | JsonParseException e) {
            store.remove2("jobs_map").commit();
        }
        return new HashMap<>();
    }

    public void saveJobsMap(Map<String, TimedEntry> map) {
        PrefsManager.PrefsEditor store = getStore();
        try {
            HashMap<String, ItemEntry> safeMap = new HashMap<>();
            for (Map.Entry<String, TimedEntry> entry : map.entrySet()) {
                safeMap.put(entry.getKey(), new ItemEntry(entry.getValue()));
            }
            JSONObject safeMapJson;
            try {
                safeMapJson = new JSONObject();
                JSONObject entriesJson = new JSONObject();
                for (Map.Entry<String, ItemEntry> entry : safeMap.entrySet()) {
                    if (entry.getValue() != null) {
                        entriesJson.put(entry.getKey(), entry.getValue().toJson());
                    }
                }
                safeMapJson.put(StringConstants7.value, entriesJson);
            } catch (JSONException e) {
                throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
            }
            store.putString("jobs_map", safeMapJson.toString()).commit();
        } catch (JsonParseException e) {
            store.remove2("jobs_map").commit();
        }
    }

    public Map<String, TimedEntry> getAgelessJobs() {
        PrefsManager.PrefsEditor store = getStore();
        try {
            String serializedMap = store.getString("ageless_jobs");
            if (serializedMap != null) {
                JSONObject mapJson = new JSONObject(serializedMap);
                ItemMap safeMap = new ItemMap();
                safeMap.fromJson(mapJson);
                return safeMap.toResults();
            }
        } catch (JSONException | JsonParseException e) {
            store.remove2("ageless_jobs").commit();
        }
        return new HashMap<>();
    }

    public void saveAgelessJobs(Map<String, TimedEntry> agelessJobs) {
        PrefsManager.PrefsEditor store = getStore();
        try {
            HashMap<String, ItemEntry> safeMap = new HashMap<>();
            for (Map.Entry<String, TimedEntry> entry : agelessJobs.entrySet()) {
                safeMap.put(entry.getKey(), new ItemEntry(entry.getValue()));
            }
            JSONObject safeMapJson;
            try {
                safeMapJson = new JSONObject();
                JSONObject entriesJson = new JSONObject();
                for (Map.Entry<String, ItemEntry> entry : safeMap.entrySet()) {
                    if (entry.getValue() != null) {
                        entriesJson.put(entry.getKey(), entry.getValue().toJson());
                    }
                }
                safeMapJson.put(StringConstants7.value, entriesJson);
            } catch (JSONException e) {
                throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
            }
            store.putString("ageless_jobs", safeMapJson.toString()).commit();
        } catch (JsonParseException e) {
            store.remove2("ageless_jobs").commit();
        }
    }

    public boolean isClockRolledBack() {
        long storedElapsedTime = getStore().getLong("last_elapsed_time", 0L);
        long currentElapsedTime = SystemClock.elapsedRealtime();
        getStore().putLong("last_elapsed_time", currentElapsedTime).commit();
        return currentElapsedTime < storedElapsedTime;
    }

}
