/*
 * Builds intent extra keys for scheduler triggers. The key prefix depends on whether RegionStore
 * reports the global region, and a different prefix is used otherwise.
 */
package com.alvotia.core;

public class SchedulerExtras {

    public static String getTriggerTypeExtra() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.schedulers" + ".EXTRA_TRIGGER_TYPE";
        }
        return "com.inlocomedia." + "android.core.schedulers.EXTRA_TRIGGER_TYPE";
    }

    public static String getOriginalTimestampExtra() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.schedulers" + ".EXTRA_ORIGINAL_TIMESTAMP";
        }
        return "com.inlocomedia." + "android.core.schedulers.EXTRA_ORIGINAL_TIMESTAMP";
    }
}
