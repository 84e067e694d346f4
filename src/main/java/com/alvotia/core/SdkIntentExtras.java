package com.alvotia.core;

/** Extras of the SDK's own wake-up intents (see {@link SdkIntentActions}). */
public final class SdkIntentExtras {

    public static String sentAtKey() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.EXTRA_SENT_AT"
                : "com.inlocomedia.android.location.EXTRA_SENT_AT";
    }

    public static String sessionIdKey() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.EXTRA_SESSION_ID"
                : "com.inlocomedia.android.location.EXTRA_SESSION_ID";
    }
}
