package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RemoteConfigModule implements ReportSource {
    public static final long MIN_CACHE_AGE_MILLIS = TimeUnit.HOURS.toMillis(1);
    public final KeyValueStore settings;
    public EventRegistration<ConsentEvent> updateHolder;
    public EventDispatcher dispatcher;
    public StorageConfig commonConfig;
    public StorageConfig defaultConfig;
    public StorageConfig extendedConfig;
    public static final Map<String, FilterConfig2> configDefaults;

    static {
        configDefaults = new HashMap<>();
        FilterConfig2.Builder builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.enabled = true;
        configDefaults.put(EventNames.KEY_11, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.enabled = true;
        builder.collectDebug = true;
        builder.allowBackground = true;
        configDefaults.put(EventNames.KEY_09, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 4;
        configDefaults.put(EventNames.KEY_04, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.enabled = true;
        builder.maxCount = 1;
        builder.collectDebug = true;
        builder.allowBackground = true;
        configDefaults.put(EventNames.KEY_13, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.enabled = true;
        builder.maxCount = 1;
        builder.collectDebug = true;
        builder.allowBackground = true;
        configDefaults.put(EventNames.KEY_16, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.maxCount = 1;
        configDefaults.put(EventNames.KEY_14, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.collectDebug = true;
        builder.enabled = true;
        builder.maxCount = 1;
        configDefaults.put(EventNames.KEY_15, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.enabled = true;
        configDefaults.put(StringConstants13.KEY_B, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.enabled = true;
        configDefaults.put(StringConstants13.KEY_I, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.enabled = true;
        configDefaults.put(StringConstants13.KEY_ER, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.enabled = true;
        configDefaults.put(StringConstants13.KEY_LZ, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 1;
        configDefaults.put(StringConstants8.keyOne, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 2;
        configDefaults.put(StringConstants13.KEY_X, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 2;
        configDefaults.put(StringConstants13.KEY_Z, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 3;
        configDefaults.put(StringConstants13.KEY_ACTION, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 3;
        configDefaults.put(StringConstants13.KEY_EXTRA_ONE, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.maxCount = 1;
        configDefaults.put(StringConstants13.KEY_EXTRA_TWO, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        configDefaults.put(StringConstants13.KEY_N, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.enabled = true;
        builder.collectDebug = true;
        configDefaults.put(StringConstants13.KEY_C, new FilterConfig2(builder));
        builder = new FilterConfig2.Builder();
        builder.allowBackground = true;
        builder.enabled = true;
        builder.collectDebug = true;
        configDefaults.put(StringConstants13.KEY_CAP_C, new FilterConfig2(builder));
    }

    public RemoteConfigModule(Builder builder) {
        this.dispatcher = Builder.getDispatcher(builder);
        this.settings = Builder.getSettings(builder);

        this.commonConfig = buildCommonConfig(settings);
        this.defaultConfig = buildDefaultConfig(settings);
        this.extendedConfig = buildExtendedConfig(settings);

        this.updateHolder = new EventRegistration<>(LogCategories.CONSENT, "",
                createUpdateListener());
    }

    public final EventHandler<ConsentEvent> createUpdateListener() {
        return new EventHandler<ConsentEvent>() {
            @Override
            public void handle(ConsentEvent event) {
                commonConfig = buildCommonConfig(settings);
                defaultConfig = buildDefaultConfig(settings);
                extendedConfig = buildExtendedConfig(settings);

                dispatcher.dispatch(new NamedKey("common", commonConfig));
            }
        };
    }

    @Override
    public StorageConfig getPrimaryReport() {
        return defaultConfig;
    }

    public StorageConfig getExtendedConfig() {
        return extendedConfig;
    }

    @Override
    public StorageConfig getSecondaryReport() {
        return commonConfig;
    }

    @Override
    public void reset() {
        dispatcher.dispatch(new NamedKey("common", commonConfig));
    }

    @Override
    public void start() {
        dispatcher.subscribe(ConsentEvent.class, updateHolder);
    }

    public StorageConfig buildExtendedConfig(final KeyValueStore settings) {
        StorageConfig.ConfigValues dataConsent = new StorageConfig.ConfigValues();
        dataConsent.maxAgeMillis = Math.max(
                settings.getLong(StringConstants10.stringConstant116, TimeUnit.DAYS.toMillis(1)),
                MIN_CACHE_AGE_MILLIS);
        dataConsent.maxBytes = settings.getLong(StringConstants10.stringConstant117, 1 << 20);
        dataConsent.maxEntries = settings.getInt(StringConstants10.MAX_ENTRIES, 500);
        dataConsent.collectLocation = settings.getBoolean(StringConstants10.stringConstant121, true);
        dataConsent.collectDebug = settings.getBoolean(StringConstants10.stringConstant120, true);
        dataConsent.chunkBytes = settings.getLong(StringConstants10.stringConstant119, 300 << 10);
        dataConsent.allowBackground = settings.getBoolean(StringConstants10.stringConstant109, true);
        return new StorageConfig(dataConsent);
    }

    public StorageConfig buildCommonConfig(KeyValueStore settings) {
        StorageConfig.ConfigValues consent = new StorageConfig.ConfigValues();
        consent.maxAgeMillis = Math.max(
                settings.getLong(StringConstants10.stringConstant103, TimeUnit.DAYS.toMillis(1)),
                MIN_CACHE_AGE_MILLIS);
        consent.maxBytes = settings.getLong(StringConstants10.stringConstant104, 1 << 20);
        consent.maxEntries = settings.getInt(StringConstants10.stringConstant105, 500);
        consent.collectLocation = settings.getBoolean(StringConstants10.stringConstant108, true);
        consent.collectDebug = settings.getBoolean(StringConstants10.stringConstant107, true);
        consent.chunkBytes = settings.getLong(StringConstants10.stringConstant106, 300 << 10);
        Map<String, JSONObject> persisted = settings.getJsonMap
                (StringConstants10.stringConstant102, new HashMap<String, JSONObject>());
        HashMap<String, FilterConfig2> filterMap = new HashMap<>();
        for (Map.Entry<String, JSONObject> pair : persisted.entrySet()) {
            try {
                FeatureFlags remoteEndpoint = new FeatureFlags(pair.getValue());
                FilterConfig2.Builder filterBuilder = new FilterConfig2.Builder();
                filterBuilder.collectLocation = remoteEndpoint.enabledC;
                filterBuilder.maxCount = remoteEndpoint.level;
                filterBuilder.allowBackground = remoteEndpoint.enabledA;
                filterBuilder.enabled = remoteEndpoint.enabledB;
                filterBuilder.collectDebug = remoteEndpoint.enabledD;
                FilterConfig2 filterConfig = new FilterConfig2(filterBuilder);
                filterMap.put(pair.getKey(), filterConfig);
            } catch (JsonParseException e) {
                continue;
            }
        }
        for (Map.Entry<String, FilterConfig2> entry : configDefaults.entrySet()) {
            if (!filterMap.containsKey(entry.getKey())) {
                filterMap.put(entry.getKey(), entry.getValue());
            }
        }
        consent.pages = filterMap;
        consent.allowBackground = settings.getBoolean(StringConstants10.stringConstant109, true);
        return new StorageConfig(consent);
    }

    public StorageConfig buildDefaultConfig(KeyValueStore settings) {
        StorageConfig.ConfigValues main = new StorageConfig.ConfigValues();
        main.maxAgeMillis = Math.max(
                settings.getLong(StringConstants10.stringConstant110, TimeUnit.DAYS.toMillis(1)),
                MIN_CACHE_AGE_MILLIS);
        main.maxBytes = settings.getLong(StringConstants10.stringConstant111, 1 << 20);
        main.maxEntries = settings.getInt(StringConstants10.stringConstant112, 500);
        main.collectLocation = settings.getBoolean(StringConstants10.stringConstant115, true);
        main.collectDebug = settings.getBoolean(StringConstants10.stringConstant114, true);
        main.chunkBytes = settings.getLong(StringConstants10.stringConstant113, 300 << 10);
        return new StorageConfig(main);
    }

    public static class Builder {
        public KeyValueStore settings;
        public EventDispatcher dispatcher;

        public static KeyValueStore getSettings(Builder builder) {
            return builder.settings;
        }

        public static EventDispatcher getDispatcher(Builder builder) {
            return builder.dispatcher;
        }

        public Builder setDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public RemoteConfigModule build() {
            return new RemoteConfigModule(this);
        }
    }
}
