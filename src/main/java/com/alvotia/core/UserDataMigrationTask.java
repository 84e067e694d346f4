/*
 * Moves user data from two legacy preference registries into PropertiesStore. It picks the
 * registry names from RegionStore's global flag and gathers user id, address, push flag and push
 * provider into a map seeded from the store. It saves the map when non-empty, then removes the old
 * keys and commits both registries. Each field is parsed on its own, so one malformed value is
 * skipped without stopping the others.
 */
package com.alvotia.core;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataMigrationTask implements Runnable {

    public final Context context;

    public UserDataMigrationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PropertiesStore userStore = new PropertiesStore();
        //read old keys
        PrefsManager.PrefsEditor deviceRegistry = SchedulerHelper.getRegistry(context, RegionStore.getInstance().isGlobal() ? "com.alvotia.inl.core.data.local.DeviceRegistry" : "com.inlocomedia.android.engagement.core.data.local.DeviceRegistry");
        PrefsManager.PrefsEditor userRegistry = SchedulerHelper.getRegistry(context, RegionStore.getInstance().isGlobal() ? "com.alvotia.core.core.user.UserRegistry" : "com.inlocomedia.android.common.core.user.UserRegistry");
        //write new keys
        HashMap<String, Serializable> userProperties = userStore.loadProperties();
        // Seeding with stored properties means migrated values replace same-named keys and leave
        // all others in place.
        if (userProperties == null) {
            userProperties = new HashMap<String, Serializable>();
        }
        // get user id
        String userString = null;
        // The user registry's value wins; the device registry is read only when the user registry
        // has none.
        if (userRegistry.getString("user") != null) {
            userString = userRegistry.getString("user");
        } else {
            userString = deviceRegistry.getString("user");
        }
        if (userString != null) {
            // Text that isn't JSON, or that lacks user_id, is dropped silently, and no id is
            // written.
            try {
                JSONObject jsonObject = new JSONObject(userString);
                String userId = jsonObject.getString("user_id");
                userProperties.put(ConfigKeys.primaryKey, userId);
            } catch (Exception e) {

            }
        }

        // user address
        String addressString = deviceRegistry.getString("user_address");
        if (addressString != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(addressString);
            } catch (JSONException e) {
                try {
                    // Not a JSON object: load the address from the raw string instead.
                    Snapshot userAddress = new Snapshot();
                    userAddress.load(addressString);
                    userProperties.put(ConfigKeys.secondaryKey, userAddress.get());
                } catch (Exception ignored) {
                }
            }
            // Reached only when parsing succeeded, so at most one of the two branches writes the
            // address.
            if (jsonObject != null) {
                try {
                    Snapshot userAddress = new Snapshot();
                    userAddress.load(jsonObject);
                    userProperties.put(ConfigKeys.secondaryKey, userAddress.get());

                } catch (Exception ignored) {
                }
            }
        }

        // push notifications enabled
        if (deviceRegistry.containsKey("push_notifications_enabled")) {
            try {
                userProperties.put("push_notifications_enabled", deviceRegistry.getBoolean("push_notifications_enabled"));
            } catch (Exception ignored) {
            }
        }

        String pushProviderString = deviceRegistry.getString("push_provider");
        if (pushProviderString != null) {
            try {
                JSONObject jsonObject = new JSONObject(pushProviderString);
                // If the token is missing, getString throws after the name is stored, so only the
                // name is migrated.
                userProperties.put("push_provider_name", jsonObject.getString("push_provider_name"));
                userProperties.put("push_provider_token", jsonObject.getString("push_provider_token"));
            } catch (Exception ignored) {
            }
        }
        // An empty map is not saved, so the store stays untouched when there was nothing to
        // migrate.
        if (!userProperties.isEmpty()) {
            userStore.saveProperties(userProperties);
        }
        // clear from disk
        userRegistry.remove2("user");

        deviceRegistry.remove2("user");
        deviceRegistry.remove2("user_address");
        deviceRegistry.remove2("push_notifications_enabled");
        deviceRegistry.remove2("push_provider_name");
        deviceRegistry.remove2("push_provider_token");

        //persisting changes
        userRegistry.commit();
        deviceRegistry.commit();
    }
}
