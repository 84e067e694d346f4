/*
 * Rewrites the two device state events kept in the device state preferences. It parses the current
 * and last-sent events as JSON, passes each object to SchedulerHelper.encodeJobTypes, writes the
 * same objects back and commits once. If parsing fails, both keys are removed instead.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceStateMigration implements Runnable {

    public final Context context;

    public DeviceStateMigration(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            PrefsManager.PrefsEditor deviceStateDb = PrefsManager.getInstance(this.context).openPrefs("com.alvotia.core.devicestate.DeviceStateDb");

            JSONObject currentDeviceStateEvent = new JSONObject(deviceStateDb.getString("current_device_state_event"));
            SchedulerHelper.encodeJobTypes(currentDeviceStateEvent);

            JSONObject lastSentDeviceStateEvent = new JSONObject(deviceStateDb.getString("last_sent_device_state_event"));
            SchedulerHelper.encodeJobTypes(lastSentDeviceStateEvent);

            deviceStateDb.putString(
                    "current_device_state_event",
                    currentDeviceStateEvent.toString());

            deviceStateDb.putString(
                    "last_sent_device_state_event",
                    lastSentDeviceStateEvent.toString());

            // A single commit after both puts stores the two events together, so an exception
            // before this point leaves the stored values unchanged until the catch block clears
            // them.
            deviceStateDb.commit();
        } catch (JSONException e) {
            // if there is something wrong with the json from the device state event
            // we should reset values so it's not breaking in the future
            PrefsManager.PrefsEditor deviceStateDb = PrefsManager.getInstance(this.context).openPrefs("com.alvotia.core.devicestate.DeviceStateDb");
            deviceStateDb.remove2("current_device_state_event");
            deviceStateDb.remove2("last_sent_device_state_event");
            deviceStateDb.commit();
        }
    }
}
