package com.alvotia.core;

import android.os.Looper;

/**
 * The SDK's own looper thread, started on first use; {@link HandlerExecutor} posts its tasks to it.
 */
public final class LooperProvider {

    public static final LooperHandler looperHandler = new LooperHandler("Alvotia Thread", null);

    private LooperProvider() {
    }

    public static synchronized Looper getLooper() {
        looperHandler.start();
        return looperHandler.getLooper();
    }
}
