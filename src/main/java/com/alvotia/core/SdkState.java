package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's run-time switches: {@link #enabled} is set by {@code Alvotia.init} and cleared by
 * {@code Alvotia.disable} (receivers, services and jobs do nothing while it is off);
 * {@link #initialized} is set once the start completed.
 */
public class SdkState {

    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
