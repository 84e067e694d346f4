package com.alvotia.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK modules present in this process, registered at start ({@code TrackingDispatcher.initialize}).
 */
public class ProviderRegistry {

    public enum ProviderType {
        COMMON,
        LOCATION
    }

    public static final AtomicReference<ProviderRegistry> instanceRef = new AtomicReference<>();

    public final ConcurrentHashMap<ProviderType, SdkModule> providers = new ConcurrentHashMap<>();

    static {
        CoreUtils.buildTag(ProviderRegistry.class);
    }

    public static ProviderRegistry getInstance() {
        ProviderRegistry registry = instanceRef.get();
        if (registry == null) {
            instanceRef.compareAndSet(null, new ProviderRegistry());
            return instanceRef.get();
        }
        return registry;
    }

    public void register(ProviderType type, SdkModule module) {
        providers.put(type, module);
    }
}
