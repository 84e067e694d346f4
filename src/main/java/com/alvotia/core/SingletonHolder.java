/*
 * Lazily creates one shared SingletonHolder. Racing callers may each build an instance, but
 * compareAndSet stores only the first, and every caller returns that stored instance.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SingletonHolder {
    public static AtomicReference<SingletonHolder> instance = new AtomicReference<>();
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static SingletonHolder getInstance() {
        SingletonHolder singletonHolder = instance.get();
        if (singletonHolder == null) {
            instance.compareAndSet(null, new SingletonHolder());
            singletonHolder = instance.get();
        }
        return singletonHolder;
    }
}
