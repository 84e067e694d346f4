/*
 * Holds a KeyValueStore together with a shared five-minute timeout constant.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class TimeoutPolicy {
    /**
     * TimeUnit converts 5 minutes to 300000 milliseconds once, at class initialization.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(5L);
    public final KeyValueStore throttle;

    public TimeoutPolicy(KeyValueStore keyValueStore) {
        this.throttle = keyValueStore;
    }
}
