/*
 * Category with startup hooks, built with a name and optional dependency categories. onInit first
 * sets shared state: the application context, the logging switch, the permission checker and the
 * stored SDK version code. It then queues and runs the migration tasks, checks required and
 * optional permissions and the LocationService declaration, registers the component container,
 * hands settings to the location store and starts the network service. It disables the sdk
 * category if no provider is available. onStart flushes the event logger, and logInitError also
 * disables the sdk category after the base logging.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alvotia.AlvotiaOptions;

import java.util.Arrays;
import java.util.List;

public class SdkInitializer extends LocationCategories.Category {

    public SdkInitializer(String name, LocationCategories.Category... dependencies) {
        super(name, dependencies);
    }

    @Override
    public void onStart(Context context,
                        AlvotiaOptions alvotiaOptions) {
        EventLogger2 engine;
        String tag = ServiceLocator.CLASS_NAME;
        // If getEngine() or getEventLogger2() throws NullPointerException, a proxy from
        // createUninitializedProxy stands in, so flush() is still called.
        try {
            engine = ServiceLocator.getEngine().getEventLogger2();
        } catch (NullPointerException npe) {
            engine = ServiceLocator.createUninitializedProxy(EventLogger2.class);
        }

        engine.flush();
    }

    @Override
    public void onInit(Context context,
                       AlvotiaOptions alvotiaOptions) {
        // Runs before every other step; the later service query and provider check read
        // CoreUtils.appContext rather than the context parameter.
        CoreUtils.setApplicationContext(context);

        SessionInfo.enabled = alvotiaOptions.isLogEnabled();

        String appId = alvotiaOptions.getAppId();
        // The checker is replaced while holding the PermissionChecker2 class lock, so threads that
        // synchronize on that lock see the fully constructed instance.
        synchronized (PermissionChecker2.class) {
            PermissionChecker2.instance = new LocationAuthenticationIdData(context, appId);
        }
        // Persists a fixed integer SDK version code for this context.
        StorageKeys3.saveSdkVersion(context, 63401);

        // RegionStore.isGlobal() picks between two sets of names, here for the migration manager
        // class and below for the databases to delete.
        String migrationsManagerClassName = RegionStore.getInstance()
                                                     .isGlobal() ? "com.alvotia.core.core.migration.LocationMigrationManager" :
                                                                   "com.inlocomedia.android.location.core.migration.LocationMigrationManager";
        VersionFlag migrationsSource = new VersionFlag(context,
                migrationsManagerClassName);
        // The runner gets 8 and the VersionFlag source; 8 equals the highest TaskEntry number
        // registered below.
        MigrationRunner migrationsRunner = new MigrationRunner(8, migrationsSource);

        List<String> databasesToDelete = RegionStore.getInstance()
                                                    .isGlobal() ? Arrays.asList("AlvotiaLocationCriticalErrorLogs",
                "",
                "AlvotiaLocationAnalyticsLogs") :
                                                                      Arrays.asList("InLocoMediaLocationCriticalErrorLogs",
                                                                              "inlocomedia_bxxuif",
                                                                              "InLocoMediaLocationAnalyticsLogs");
        int databasesMigrationVersion = Registrar.DEFAULT_CODE;
        DatabaseCleaner2 databasesMigrationTask = new DatabaseCleaner2(databasesToDelete,
                context);
        // Three entries carry number 1 (two in completedMigrations, one in pendingMigrations), so
        // a number is not a unique id for a task.
        TaskEntry databasesMigrationTaskEntry = new TaskEntry(1, "Delete DBs", databasesMigrationTask);
        migrationsRunner.completedMigrations.add(databasesMigrationTaskEntry);

        VisitsMigrationTask visitsMigrationTask = new VisitsMigrationTask(context);
        TaskEntry visitsMigrationTaskEntry = new TaskEntry(1,
                "Migrate VisitsDb and VisitsModeDb",
                visitsMigrationTask);
        migrationsRunner.pendingMigrations.add(visitsMigrationTaskEntry);

        GeofencingCleanupTask geofencingCleanup = new GeofencingCleanupTask(context);
        TaskEntry geofencingTaskEntry = new TaskEntry(1,
                "Delete SharedPreferences entries",
                geofencingCleanup);
        migrationsRunner.completedMigrations.add(geofencingTaskEntry);

        VisitStateCleanupTask visitsCleanup = new VisitStateCleanupTask(context);
        TaskEntry visitsTaskEntry = new TaskEntry(2,
                "Remove old visits entries",
                visitsCleanup);
        migrationsRunner.completedMigrations.add(visitsTaskEntry);

        ComponentEnabler geofencingModelCleanup = new ComponentEnabler(context);
        TaskEntry geofencingModelTaskEntry = new TaskEntry(3,
                "Remove old geofencing events listener model",
                geofencingModelCleanup);
        migrationsRunner.completedMigrations.add(geofencingModelTaskEntry);

        WifiPlacesTagger visitModeConfigCleanup = new WifiPlacesTagger(context);
        TaskEntry visitsModeConfigTaskEntry = new TaskEntry(4,
                "Remove old visits mode configurations",
                visitModeConfigCleanup);
        migrationsRunner.completedMigrations.add(visitsModeConfigTaskEntry);

        VisitsDetectionMigrationTask visitsDetectionConfigCleanup = new VisitsDetectionMigrationTask(context);
        TaskEntry visitsDetectionConfigTaskEntry = new TaskEntry(5,
                "Remove old visits detection configurations and convert visits prediction",
                visitsDetectionConfigCleanup);
        migrationsRunner.pendingMigrations.add(visitsDetectionConfigTaskEntry);

        DatabaseCleanupTask databasesCleanup = new DatabaseCleanupTask(context);
        TaskEntry databasesCleanupEntry = new TaskEntry(6,
                "Delete deprecated databases (pov and health)",
                databasesCleanup);
        migrationsRunner.completedMigrations.add(databasesCleanupEntry);

        IrregularityCleanupTask irregularityEventCleanupTask = new IrregularityCleanupTask(context);
        TaskEntry irregularityEventCleanupEntry = new TaskEntry(7,
                "Delete deprecated irregularity event related keys",
                irregularityEventCleanupTask);
        migrationsRunner.completedMigrations.add(irregularityEventCleanupEntry);

        ConfigResetTask locationConfigCleanupTask = new ConfigResetTask(context);
        TaskEntry locationConfigCleanupEntry = new TaskEntry(8,
                "Migrate SDK Unification Geofence",
                locationConfigCleanupTask);
        migrationsRunner.pendingMigrations.add(locationConfigCleanupEntry);

        // Called once, after all ten entries have been added to the two lists.
        migrationsRunner.runMigrations();

        // A missing required permission is only logged as an error; init continues and nothing is
        // disabled here.
        for (String permission : ApiLevels.requiredPermissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                CoreUtils.logError("Missing required permission: " + permission
                        + ". It's required to include the permission in your AndroidManifest file");
            }
        }

        // The optional checks below only log warnings and never stop init.
        if (!EventBus2.getTracker().isNetworkAllowed()) {
            CoreUtils.logWarning(
                    "Missing optional permission: android.permission.ACCESS_WIFI_STATE. It's recommended to include the permission in your AndroidManifest file for better performance");
        }

        if (!EventBus2.getTracker().isLocationEnabled()) {
            CoreUtils.logWarning(
                    "Missing optional permission: android.permission.CHANGE_WIFI_STATE. It's recommended to include the permission in your AndroidManifest file for better performance");
        }

        PackageInspector packageInflater = new PackageInspector(context,
                SingletonHolder.getInstance());
        Intent serviceIntent = new Intent(CoreUtils.appContext, LocationService.class);
        // The ResolveInfoFlags overload exists only from API 33 (isAtLeastT), so older devices use
        // the int-flags overload. An empty result means no matching LocationService resolves, and
        // that only triggers a warning.
        if ((ApiLevels.isAtLeastT()
                ? packageInflater.packageManager.queryIntentServices(serviceIntent,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY))
                : packageInflater.packageManager.queryIntentServices(serviceIntent,
                        PackageManager.MATCH_DEFAULT_ONLY))
                .isEmpty()) {
            CoreUtils.logWarning("Missing optional Service: " + LocationService.class.getName()
                    + ". It's recommended to include the service in your AndroidManifest file for better performance");
        }

        ComponentRegistry3.ComponentConfig registryConfig = new ComponentRegistry3.ComponentConfig();
        registryConfig.context = context;
        ComponentRegistry3 depAlvotia = new ComponentRegistry3(registryConfig);
        AlvotiaComponents components = new AlvotiaComponents(context, alvotiaOptions, depAlvotia);
        String componentsTag = ServiceLocator.CLASS_NAME;
        // The container is registered before the later EventBus2 and ServiceLocator lookups in
        // this method.
        StringLookup.register(ServiceLocator.REGISTRY_KEY, components);

        CoreUtils.logInfoWithContext(context, "Alvotia Location SDK 6.34.1 is running");

        if (EventBus2.getRequestQueue().hasConsent() && !EventBus2.getRequestQueue()
                            .isRequired()) {
            CoreUtils.logInfoWithContext(context,
                    "Running with limitations because user privacy consent is required but no consent has been given yet");
        }

        KeyValueStore settingsStore = EventBus2.getSettings();
        StateCallback locationStore;
        // The config provider is cast to ComponentRegistry3 to reach locationStore. A
        // NullPointerException falls back to a proxy, but a provider of another type would throw
        // ClassCastException, which is not caught here.
        try {
            locationStore = ((ComponentRegistry3) ServiceLocator.getEngine()
                                      .getConfigProvider()).locationStore;
        } catch (NullPointerException npe) {
            locationStore = ServiceLocator.createUninitializedProxy(StateCallback.class);
        }
        locationStore.setSettings(settingsStore);

        // The network service is always started, then immediately paused when the token service is
        // enabled or stopped otherwise, so it never stays merely started after init.
        ServiceLocator.getNetworkService()
                .onStart();

        if (ServiceLocator.getTokenService()
                           .isEnabled()) {
            ServiceLocator.getNetworkService()
                        .onPause();
        } else {
            ServiceLocator.getNetworkService()
                        .onStop();
        }

        // Without an available provider, the error is logged and the sdk category is disabled, the
        // same end state as logInitError.
        if (!LocationSignals.isProviderAvailable(CoreUtils.appContext)) {
            CoreUtils.logError(
                    "Error: Alvotia.init() called without any id or secret");
            LocationCategories.sdk.disable();
        }
    }

    /**
     * After the base class logs the error, the sdk category is disabled, so a failed init leaves
     * it off.
     */
    @Override
    public void logInitError(Throwable throwable) {
        super.logInitError(throwable);
        LocationCategories.sdk.disable();
    }
}
