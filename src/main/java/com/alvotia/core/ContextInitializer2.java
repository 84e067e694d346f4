/*
 * Constructing this passes the given Context to CoreUtils as the shared application context;
 * loading the class also calls CoreUtils.buildTag.
 */
package com.alvotia.core;

import android.content.Context;

public class ContextInitializer2 implements Marker8 {

    static {
        CoreUtils.buildTag(ContextInitializer2.class);
    }

    public ContextInitializer2(Context context) {
        CoreUtils.setApplicationContext(context);
    }
}
