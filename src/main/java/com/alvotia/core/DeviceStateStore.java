package com.alvotia.core;

import android.content.Context;

public class DeviceStateStore {

    public final EventLogger logger;

    public DeviceStateStore(Context context, EventLogger logger) {
        CoreUtils.setApplicationContext(context);
        this.logger = logger;
    }

    public final PrefsManager.Editor openDeviceStateDb() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.devicestate.DeviceStateDb");
        } catch (IllegalArgumentException e) {
            logger.logError(TAG, e, LocationCategories.location, false);
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.devicestate.DeviceStateDb");
        }
    }

    public void saveDeviceState(DeviceProfile2 deviceState) {
        try {
            String jsonServerEvent = JsonCodec.toJson(new ProfileData2(deviceState)).toString();
            openDeviceStateDb().putString("current_device_state_event", jsonServerEvent).commit();
        } catch (DataException e) {
            openDeviceStateDb().remove("current_device_state_event").commit();
        }
    }

    public static final String TAG = CoreUtils.buildTag(DeviceStateStore.class);
}
