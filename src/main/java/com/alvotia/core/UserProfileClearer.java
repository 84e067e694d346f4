package com.alvotia.core;

import android.content.Context;

public class UserProfileClearer implements Runnable {

    public final Context context;

    public UserProfileClearer(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String userProfilePrefName;
        PrefsManager eventClient = PrefsManager.getInstance(context);
        if (RegionStore.getInstance().isGlobal()) {
            userProfilePrefName = "com.alvotia.UserProfile";
        } else {
            userProfilePrefName = "com.inlocomedia.UserProfile";
        }
        eventClient.cache.remove(userProfilePrefName);
        PrefsManager.commitEditor(eventClient.prefs.edit().remove(userProfilePrefName));
    }
}
