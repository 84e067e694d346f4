package com.alvotia.core;

public final class PrefsFileNames {

    /** The preferences that held the Wi-Fi place tags of older SDK versions. */
    public static String getPlaceTagsFile() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.wifi.WifiPlacesTags"
                : "com.inlocomedia.android.location.wifi.WifiPlacesTags";
    }
}
