package com.alvotia.core;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Gives the user agent of the device's web view (the system HTTP agent when the web view is unavailable).
 */
public class UserAgentProvider implements EventSink {

    public final Context context;

    static {
        CoreUtils.buildTag(UserAgentProvider.class);
    }

    public UserAgentProvider(Context context) {
        this.context = context;
    }

    public String getUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable ignored) {
            return System.getProperty("http.agent");
        }
    }
}
