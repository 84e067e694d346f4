/*
 * Keeps a stored record of whether READ_PHONE_STATE is granted and reacts when that grant changes.
 * On each run it compares the current grant with the stored value, saves the new value and calls
 * the owner's scheduler collect() only when they differ.
 */
package com.alvotia.core;

public class CallStatePermissionCheck implements Runnable {

    public final EventSubscriber owner;

    public CallStatePermissionCheck(EventSubscriber x) {
        owner = x;
    }

    @Override
    public void run() {
        EventSubscriber data = owner;
        PermissionRegistry cache = data.config;
        // Stays null when nothing is stored or the stored value was unreadable. The comparison
        // below then sees a change.
        Boolean had = null;
        try {
            if (cache.lifecycleRegistry().containsKey("call_state_permission")) {
                had = cache.lifecycleRegistry().getBoolean("call_state_permission");
            }
        } catch (IllegalArgumentException e) {
            // Stored value is unreadable; drop it
            cache.lifecycleRegistry().remove2("call_state_permission").commit();
        }
        Boolean allowed = data.storage.hasFlag("android.permission.READ_PHONE_STATE");
        // Boolean.equals(null) is false, so a missing record also leads to the write and the
        // collect() call.
        if (!allowed.equals(had)) {
            data.config.lifecycleRegistry().putBoolean("call_state_permission", allowed).commit();
            data.scheduler.collect();
        }
    }
}
