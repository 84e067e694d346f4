/*
 * Holds the application-wide context taken from the given one, plus an atomic slot for a scale
 * value that stays empty until set.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class ScaleCache {
    public final AtomicReference<Float> cachedScale;
    public final Context appContext;

    public ScaleCache(Context context) {
        this.appContext = context.getApplicationContext();
        this.cachedScale = new AtomicReference();
    }
}
