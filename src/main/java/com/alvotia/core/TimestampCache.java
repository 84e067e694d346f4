package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class TimestampCache {
    public static final AtomicReference<TimestampCache> instanceRef = new AtomicReference<>();

    public AtomicReference<Long> timestamp = new AtomicReference<>(null);

    public static TimestampCache getInstance() {
        TimestampCache inst = instanceRef.get();
        if (inst == null) {
            instanceRef.compareAndSet(null, new TimestampCache());
            return instanceRef.get();
        }
        return inst;
    }

    public Long getTimestamp() {
        return timestamp.get();
    }
}
