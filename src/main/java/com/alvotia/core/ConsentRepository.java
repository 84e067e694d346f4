package com.alvotia.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the user consent state and the runtime flags (location enabled at runtime, sdk opt out) in the SDK prefs.
 */
public class ConsentRepository {

    public static final String PREFS_NAME = "com.alvotia.core.config.SdkConfigRepository";
    public static final String CONSENT_STATE_KEY = "user_consent_state";
    public static final String LOCATION_ENABLED_KEY = "location_tracking_enabled_at_runtime";
    public static final String OPT_OUT_KEY = "sdk_opt_out";

    public static final AtomicReference<ConsentRepository> instance = new AtomicReference<ConsentRepository>();

    public final Context context;
    public final AtomicReference<Boolean> locationEnabled;
    public final AtomicReference<Boolean> optOutFlag;
    public final AtomicReference<ConsentState2> consentState;

    static {
        CoreUtils.buildTag(ConsentRepository.class);
    }

    public ConsentRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PrefsManager.PrefsEditor prefs = getPrefsEditor();
        this.locationEnabled = new AtomicReference<Boolean>(readBoolean(prefs, LOCATION_ENABLED_KEY));
        this.optOutFlag = new AtomicReference<Boolean>(readBoolean(prefs, OPT_OUT_KEY));
        this.consentState = new AtomicReference<ConsentState2>(readState(prefs));
    }

    public static ConsentRepository getInstance(Context context) {
        ConsentRepository repository = instance.get();
        if (repository == null) {
            instance.compareAndSet(null, new ConsentRepository(context));
            repository = instance.get();
        }
        return repository;
    }

    public static ConsentRepository create(Context context) {
        return getInstance(context);
    }

    public static ConsentRepository forContext(Context context) {
        return getInstance(context);
    }

    public final PrefsManager.PrefsEditor getPrefsEditor() {
        try {
            return PrefsManager.getInstance(context).openPrefs(PREFS_NAME);
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(context).openPrefs(PREFS_NAME);
        }
    }

    /**
     * The persisted consent state; while none was saved, every consent type is undefined.
     */
    public ConsentState2 getConsentState() {
        ConsentState2 state = consentState.get();
        if (state == null) {
            state = ConsentState2.fromGrantedTypes(null, true);
            consentState.compareAndSet(null, state);
            state = consentState.get();
        }
        return state;
    }

    public ConsentState2 getCurrent() {
        return getConsentState();
    }

    public synchronized void save(ConsentState2 state) {
        if (state == null) {
            return;
        }
        consentState.set(state);
        PrefsManager.PrefsEditor prefs = getPrefsEditor();
        if (prefs == null) {
            return;
        }
        try {
            JSONArray entries = new JSONArray();
            for (DeviceSessionRecord record : state.entries) {
                entries.put(new DeviceSessionJson(record).toJson());
            }
            prefs.putString(CONSENT_STATE_KEY, entries.toString()).commit();
        } catch (JsonParseException e) {
            CoreUtils.logWarningWithThrowable("Could not save the consent state", e);
        }
    }

    public synchronized void save(String key, Boolean value) {
        PrefsManager.PrefsEditor prefs = getPrefsEditor();
        if (prefs == null) {
            return;
        }
        if (value == null) {
            prefs.remove2(key).commit();
        } else {
            prefs.putBoolean(key, value).commit();
        }
    }

    public void record(String key, Boolean value) {
        save(key, value);
    }

    /**
     * Whether the SDK was opted out at runtime (the persisted sdk opt out flag).
     */
    public boolean getRemoteDenied() {
        Boolean optedOut = optOutFlag.get();
        return optedOut != null && optedOut;
    }

    public static Boolean readBoolean(PrefsManager.PrefsEditor prefs, String key) {
        if (prefs == null || !prefs.containsKey(key)) {
            return null;
        }
        return prefs.getBoolean(key);
    }

    public static ConsentState2 readState(PrefsManager.PrefsEditor prefs) {
        if (prefs == null) {
            return null;
        }
        String json = prefs.getString(CONSENT_STATE_KEY);
        if (json == null) {
            return null;
        }
        try {
            JSONArray entries = new JSONArray(json);
            Set<DeviceSessionRecord> records = new HashSet<DeviceSessionRecord>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                DeviceSessionJson sessionJson = new DeviceSessionJson();
                sessionJson.fromJson(entry);
                records.add(sessionJson.toRecord());
            }
            return new ConsentState2(records);
        } catch (JSONException e) {
            CoreUtils.logWarningWithThrowable("Could not read the consent state", e);
        } catch (JsonParseException e) {
            CoreUtils.logWarningWithThrowable("Could not read the consent state", e);
        }
        return null;
    }
}
