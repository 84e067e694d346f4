/*
 * Stores the latest device state as JSON under one key in a named preferences store, and removes
 * that key when serialization fails.
 */
package com.alvotia.core;

import android.content.Context;

public class DeviceStateStore {

    public final EventLogger logger;

    public DeviceStateStore(Context context, EventLogger logger) {
        CoreUtils.setApplicationContext(context);
        this.logger = logger;
    }

    /**
     * On IllegalArgumentException the error is logged and the same open is tried once more. A
     * second failure propagates to the caller.
     */
    public final PrefsManager.PrefsEditor openDeviceStateDb() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.devicestate.DeviceStateDb");
        } catch (IllegalArgumentException e) {
            logger.log(TAG, e, LocationCategories.location, false);
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.devicestate.DeviceStateDb");
        }
    }

    public void saveDeviceState(DeviceProfile2 deviceState) {
        try {
            String jsonServerEvent = JsonCodec.toJson(new ProfileData2(deviceState)).toString();
            openDeviceStateDb().putString("current_device_state_event", jsonServerEvent).commit();
        } catch (JsonParseException e) {
            // After a serialization failure the stored key is removed, so no earlier state remains
            // under it.
            openDeviceStateDb().remove2("current_device_state_event").commit();
        }
    }

    public static final String TAG = CoreUtils.buildTag(DeviceStateStore.class);
}
