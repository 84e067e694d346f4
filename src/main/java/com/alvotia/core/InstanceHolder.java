/*
 * Lazily creates one shared instance, without locks.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class InstanceHolder {

    public static final AtomicReference<InstanceHolder> INSTANCE = new AtomicReference<>();

    public static InstanceHolder getInstance() {
        InstanceHolder sdkInstance = INSTANCE.get();

        if (sdkInstance == null) {
            InstanceHolder newSdkInstance = new InstanceHolder();
            // Racing callers may each build an instance, but only the first compareAndSet stores
            // one. Every caller then returns that stored value.
            INSTANCE.compareAndSet(null, newSdkInstance);
            sdkInstance = INSTANCE.get();
        }

        return sdkInstance;
    }
}
