package com.alvotia.core;

public class CallStatePermissionCheck implements Runnable {

    public final EventSubscriber.Holder owner;

    public CallStatePermissionCheck(EventSubscriber.Holder x) {
        owner = x;
    }

    @Override
    public void run() {
        EventSubscriber data = owner.outer;
        PermissionRegistry cache = data.config;
        Boolean had = null;
        try {
            if (cache.lifecycleRegistry().contains("call_state_permission")) {
                had = cache.lifecycleRegistry().getBoolean("call_state_permission");
            }
        } catch (IllegalArgumentException e) {
            // Stored value is unreadable; drop it
            cache.lifecycleRegistry().remove("call_state_permission").apply();
        }
        Boolean allowed = data.storage.hasPermission("android.permission.READ_PHONE_STATE");
        if (!allowed.equals(had)) {
            data.config.lifecycleRegistry().putBoolean("call_state_permission", allowed).apply();
            data.scheduler.run();
        }
    }
}
