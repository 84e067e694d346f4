package com.alvotia.core;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

public class WebSdkLoader implements Loadable
{
    static {
        CoreUtils.buildTag(WebSdkLoader.class);
    }

    public static final long reloadIntervalMillis = TimeUnit.DAYS.toMillis(7);
    public final TokenSource dataProvider;
    public final WebSdkDbProvider prefs;
    public final Clock clock;
    public final KeyValueStore settings;
    public final Context context;
    public WebView webView;

    public WebSdkLoader(Builder builder) {
        this.dataProvider = builder.getDataProvider(builder);
        this.prefs = builder.getPrefs(builder);
        this.clock = builder.getClock(builder);
        this.settings = builder.getSettings(builder);
        this.context = builder.getContext(builder);
    }

    @Override
    public void load() {
        if (!settings.getBoolean(StringConstants10.stringConstant222, false)) return;

        Long lastWebSdkLoadedTimestamp = null;
        try {
            if (prefs.getStorage().containsKey("last_web_sdk_loaded_timestamp")) {
                lastWebSdkLoadedTimestamp = prefs.getStorage().getLong("last_web_sdk_loaded_timestamp");
            }
        } catch (IllegalArgumentException e) {
            // the stored value could not be read, so it is dropped
            prefs.getStorage().remove2("last_web_sdk_loaded_timestamp").commit();
        }
        long reloadIntervalMillis = settings.getLong(StringConstants10.stringConstant223, WebSdkLoader.reloadIntervalMillis);
        if (lastWebSdkLoadedTimestamp != null && !clock.isBetween(lastWebSdkLoadedTimestamp, reloadIntervalMillis)) return;

        if (Boolean.FALSE.equals(AttributeMap.isDebuggable())) {
            Long now = clock.now();
            if (now != null) {
                prefs.getStorage().putLong("last_web_sdk_loaded_timestamp", now).commit();
            }

            UserProfile data = dataProvider.loadToken();
            String userId = data.userId.replace("", "");

            TaskRunner.Builder builder = new TaskRunner.Builder();
            builder.executor = ApiTypes.MAIN;
            builder.addStep(new WebViewLoadTask(this, userId, data)).build();
        }
    }


    public static class Builder {
        public TokenSource dataProvider;
        public WebSdkDbProvider prefs;
        public Context context;
        public Clock clock;
        public KeyValueStore settings;

        public Builder setDataProvider(TokenSource dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public Builder setPrefs(WebSdkDbProvider prefs) {
            this.prefs = prefs;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public WebSdkLoader build() {
            return new WebSdkLoader(this);
        }

        public static TokenSource getDataProvider(Builder b) {
            return b.dataProvider;
        }

        public static WebSdkDbProvider getPrefs(Builder b) {
            return b.prefs;
        }

        public static Clock getClock(Builder b) {
            return b.clock;
        }

        public static KeyValueStore getSettings(Builder b) {
            return b.settings;
        }

        public static Context getContext(Builder b) {
            return b.context;
        }
    }
}
