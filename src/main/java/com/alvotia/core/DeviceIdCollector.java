/*
 * Supplies a device identifier pair, gated by the COLLECT_DRM_ID setting. When the config name is
 * FOREGROUND, it asks the Callback4 provider for a fresh pair and writes both halves to a
 * dedicated preferences file. In any other state, it rebuilds the pair from those stored values.
 * Instances come from the nested Builder, whose constructor also sets the app-wide context that
 * getPrefs relies on.
 */
package com.alvotia.core;

import android.content.Context;

public class DeviceIdCollector implements ProviderHolder {

    public final KeyValueStore settings;
    public final Callback4 provider;
    public final CrashReporter2 config;

    static {
        CoreUtils.buildTag(DeviceIdCollector.class);
    }

    /**
     * Builder fields are read through static accessors, and unset fields stay null. The context is
     * pushed to CoreUtils before any other field is read.
     */
    public DeviceIdCollector(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.provider = Builder.getProvider(builder);
        this.settings = Builder.getSettings(builder);
        this.config = Builder.getConfig(builder);
    }

    public final PrefsManager.PrefsEditor getPrefs() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.core.device.info.drm");
        } catch (IllegalArgumentException unused) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.core.device.info.drm");
        }
    }

    @Override
    public Provider getProvider() {
        Provider provider2 = null;

        // COLLECT_DRM_ID defaults to true when unset. If it is false, the method returns null
        // without touching preferences.
        if (this.settings.getBoolean(FeatureFlags.COLLECT_DRM_ID, true)) {
            if ("FOREGROUND".equals(this.config.getName())) {
                // COLLECT_DRM_PROPERTY also defaults to true and is passed through to the
                // provider. A null result stores null for both halves.
                provider2 = this.provider.getProvider(this.settings.getBoolean(FeatureFlags.COLLECT_DRM_PROPERTY, true));
                PrefsManager.PrefsEditor prefsEditor = getPrefs();
                String str = "";
                prefsEditor.putString(str, provider2 != null ? provider2.first : null).putString(str, provider2 != null ? provider2.second : null).commit();
            } else {
                String str = getPrefs().getString("");
                String str2 = getPrefs().getString("");
                // A Provider is built when either stored value is present, so one half may be
                // null. When both are missing, the result stays null.
                if (!(str == null && str2 == null)) {
                    provider2 = new Provider(str, str2);
                }
            }

        }
        return provider2;
    }

    public static class Builder {
        public Context context;
        public Callback4 provider;
        public KeyValueStore settings;
        public CrashReporter2 config;

        public static KeyValueStore getSettings(Builder builder) {
            return builder.settings;
        }

        public static Callback4 getProvider(Builder builder) {
            return builder.provider;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static CrashReporter2 getConfig(Builder builder) {
            return builder.config;
        }

        public Builder withSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public Builder withProvider(Callback4 provider) {
            this.provider = provider;
            return this;
        }

        public Builder withContext(Context context2) {
            this.context = context2;
            return this;
        }

        public Builder withConfig(CrashReporter2 configuration) {
            this.config = configuration;
            return this;
        }

        public DeviceIdCollector build() {
            return new DeviceIdCollector(this);
        }
    }
}
