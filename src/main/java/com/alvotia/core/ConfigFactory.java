package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK configuration as background code reads it: the {@link AlvotiaOptions} the SDK was started with (or, when
 * none were given, the ones the app declares in its resources), and the persisted configuration kept by
 * {@link ConsentRepository} (consent state, the location switch set at run time).
 */
public class ConfigFactory {

    public static final AtomicReference<AlvotiaOptions> options = new AtomicReference<>();

    public final Context context;
    public final ConsentRepository repository;

    static {
        CoreUtils.buildTag(ConfigFactory.class);
    }

    public ConfigFactory(Context context) {
        this.context = context;
        this.repository = ConsentRepository.getInstance(context);
    }

    public static ConfigFactory create(Context context) {
        return new ConfigFactory(context);
    }

    public static ConfigFactory forContext(Context context) {
        return new ConfigFactory(context);
    }

    public static void setOptions(AlvotiaOptions startOptions) {
        options.set(startOptions);
    }

    /**
     * The options the SDK was started with; before the start, the ones declared in the app's resources.
     */
    public AlvotiaOptions getOptions() {
        AlvotiaOptions current = options.get();
        if (current == null) {
            options.compareAndSet(null, fromResources(context));
            current = options.get();
        }
        return current;
    }

    /**
     * Builds the options from the app's resources ({@code alvotia_app_id}, {@code alvotia_log_enabled}, ...; the
     * {@code inloco_} keys on the legacy flavour).
     */
    public static AlvotiaOptions fromResources(Context context) {
        boolean global = RegionStore.getInstance().isGlobal();
        String prefix = global ? "alvotia_" : "inloco_";
        Map<String, Object> values = ResourceLookup.resolveResources(context,
                global ? ConfigKeyTypes.alvotiaKeyTypes : ConfigKeyTypes.inlocoKeyTypes);

        AlvotiaOptions.Builder builder = new AlvotiaOptions.Builder()
                .appId((String) values.get(prefix + "app_id"))
                .logEnabled((Boolean) values.get(prefix + "log_enabled"))
                .visitsEnabledByDefault((Boolean) values.get(prefix + "visits_enabled_by_default"))
                .screenTrackingEnabled((Boolean) values.get(prefix + "screen_tracking_enabled"))
                .backgroundWakeupEnabled((Boolean) values.get(prefix + "background_wakeup_enabled"))
                .installedAppsCollectionEnabled((Boolean) values.get(prefix + "installed_apps_collection_enabled"))
                .privacyConsentRequired((Boolean) values.get(prefix + "privacy_consent_required"));
        return builder.build();
    }

    /**
     * The location switch set at run time ({@code Alvotia.setLocationEnabled}), or null when it was never set.
     */
    public Boolean getDefaultOverride() {
        return repository.locationEnabled.get();
    }

    /**
     * Whether the SDK logs are on.
     */
    public boolean getLogConfig() {
        return SessionInfo.enabled;
    }

    public PrefsManager.PrefsEditor getPrefsEditor() {
        return repository.getPrefsEditor();
    }

    public ConsentState2 getState() {
        return repository.getConsentState();
    }

    public void saveState(ConsentState2 state) {
        repository.save(state);
    }
}
