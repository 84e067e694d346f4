package com.alvotia.core;

import android.content.Context;

/**
 * The SDK listener slot of the location components, bound to the app context.
 */
public class ListenerHolder implements SdkListenerMarker {

    public final Context context;

    public ListenerHolder(Context context) {
        CoreUtils.setApplicationContext(context);
        this.context = context;
    }
}
