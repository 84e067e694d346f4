package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class SharedStringHolder {
    public static final AtomicReference<SharedStringHolder> instanceRef;

    static {
        CoreUtils.buildTag(SharedStringHolder.class);
        instanceRef = new AtomicReference<>();
    }

    public static SharedStringHolder getInstance() {
        SharedStringHolder realInstance = instanceRef.get();
        if (realInstance == null) {
            instanceRef.compareAndSet(null, new SharedStringHolder());
            return instanceRef.get();
        }
        return realInstance;
    }

    public final AtomicReference<String> value = new AtomicReference<>();

    public String getValue() {
        return value.get();
    }
}
