/*
 * Runs the SDK's init and start steps as a log category. onInit sets the application context and
 * records stored ids. It then runs the versioned migrations, builds and registers the components,
 * and checks the application id. Next it creates the installation id and request token, and hands
 * the stored settings to the location store. onStart resets the request queue, logs the
 * installation id that onInit stored and loads the sensor timer. Each registry lookup that throws
 * NullPointerException falls back to a stub proxy, so startup continues with no-op components.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SdkInitializer3 extends LogCategories.LogCategory {

    public SdkInitializer3(String name, LogCategories.LogCategory... subCategories) {
        super(name, subCategories);
    }

    @Override
    public void onInit(Context context, AlvotiaOptions options) {
        // This must come first, because every later read of CoreUtils.appContext depends on it.
        CoreUtils.setApplicationContext(context);

        Set<Integer> storedVersions = StringUtils.getStoredIds(CoreUtils.appContext);
        // With no stored ids but a value under Constants.PREFS_KEY, id 0 is added before the
        // current id. With neither, only the current id is stored.
        if (storedVersions.isEmpty()) {
            String legacyKey = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs("").getString(Constants.PREFS_KEY);
            if (legacyKey != null) {
                StringUtils.addStoredId(CoreUtils.appContext, 0);
            }
        }

        StringUtils.addStoredId(CoreUtils.appContext, 63401);

        SessionInfo.enabled = options.isLogEnabled();
        StorageKeys3.saveSdkVersion(context, 63401);

        Set<String> scheduledTasks = SchedulerHelper.pendingTags;

        // Which migration class name is passed to VersionFlag depends on whether RegionStore
        // reports the global region.
        String className = RegionStore.getInstance().isGlobal() ?
                "com.alvotia.core.core.migration.CommonMigrationManager" :
                "com.inlocomedia.android.common.core.migration.CommonMigrationManager";

        VersionFlag loader = new VersionFlag(context, className);

        // 11 equals the highest task version registered below. Each task is added to either
        // pendingMigrations or completedMigrations, with a version number and a label.
        MigrationRunner runner = new MigrationRunner(11, loader);

        SdkConfigPurgeTask oldSdkMigration = new SdkConfigPurgeTask(context);
        TaskEntry task = new TaskEntry(1, "Migrate configs", oldSdkMigration);
        runner.pendingMigrations.add(task);

        // Which preference name is handed to DatabaseCleaner2 depends on the same global-region
        // check as the migration class name.
        List<String> prefNames = RegionStore.getInstance().isGlobal() ?
                Collections.singletonList("AlvotiaCriticalError") :
                Collections.singletonList("InLocoMediaCriticalError");

        int dbVersion = Registrar.DEFAULT_CODE;

        DatabaseCleaner2 dbMigration = new DatabaseCleaner2(prefNames, context);

        TaskEntry deleteDBsTask = new TaskEntry(1, "Delete DBs", dbMigration);
        runner.completedMigrations.add(deleteDBsTask);
        StartupTask encryptPrefsMigration = new StartupTask(context);
        task = new TaskEntry(1, "Encrypt Shared Preferences", encryptPrefsMigration);
        runner.pendingMigrations.add(task);

        ConsentMigrationTask migrateConsents = new ConsentMigrationTask(context);
        task = new TaskEntry(2, "Migrates user consents", migrateConsents);
        runner.pendingMigrations.add(task);

        ContextTask deleteOldKeysByVersion = new ContextTask(context);
        task = new TaskEntry(3, "Delete Installation ID IV", deleteOldKeysByVersion);
        runner.completedMigrations.add(task);

        UserDataMigrationTask migrateLoginEvent = new UserDataMigrationTask(context);
        task = new TaskEntry(4, "Migrate user to registration properties", migrateLoginEvent);
        runner.pendingMigrations.add(task);

        RemoteConfigCleanupTask deleteOldSchedulingPrefs = new RemoteConfigCleanupTask(context);
        task = new TaskEntry(5, "Delete old scheduling Shared Preferences", deleteOldSchedulingPrefs);
        runner.completedMigrations.add(task);

        WakeUpDbCleaner deleteOldWakeUpPrefs = new WakeUpDbCleaner(context);
        task = new TaskEntry(6, "Delete old wake up Shared Preferences", deleteOldWakeUpPrefs);
        runner.completedMigrations.add(task);

        TimeSyncTask deleteOldToken = new TimeSyncTask(context);
        task = new TaskEntry(6, "Delete old wake up Time Provider fields", deleteOldToken);
        runner.completedMigrations.add(task);

        UserProfileClearer deleteInstallId = new UserProfileClearer(context);
        task = new TaskEntry(7, "Delete User Profile", deleteInstallId);
        runner.completedMigrations.add(task);

        JobAlarmCleaner deleteJobsAndAlarms = new JobAlarmCleaner(context);
        task = new TaskEntry(7, "Delete jobs and alarms", deleteJobsAndAlarms);
        runner.pendingMigrations.add(task);

        OptOutSyncTask optOutMigration = new OptOutSyncTask();
        task = new TaskEntry(8, "Migrate opt out config", optOutMigration);
        runner.pendingMigrations.add(task);

        PreferenceCleanupTask deleteOldKeysMigration = new PreferenceCleanupTask(context);
        task = new TaskEntry(9, "Delete old keys from databases and deprecated database (registration)", deleteOldKeysMigration);
        runner.completedMigrations.add(task);

        DeviceStateMigration migrateDeviceStateTriggerReason = new DeviceStateMigration(context);
        task = new TaskEntry(10, "Migrate Device State Trigger Reasons", migrateDeviceStateTriggerReason);
        runner.completedMigrations.add(task);

        AlarmScheduler migrateJobsAndAlarms = new AlarmScheduler(context);
        task = new TaskEntry(11, "Migrate SDK Unification Jobs and Alarms", migrateJobsAndAlarms);
        runner.completedMigrations.add(task);

        // All migrations run before the component registry and components below are created.
        runner.runMigrations();

        ComponentRegistry3.ComponentConfig config = new ComponentRegistry3.ComponentConfig();
        config.context = context;
        if (context == null) throw new NullPointerException("Argument cannot be null");

        ComponentRegistry3 registry = new ComponentRegistry3(config);
        AppComponents components = new AppComponents(context, options, registry);

        String tag = EventBus.TAG;
        // Registration happens before any of the EventBus2 lookups further down.
        StringLookup.register(EventBus2.REGISTRY_KEY, components);

        CoreUtils.logInfoWithContext(context, "Alvotia SDK 6.34.1 is running");

        String appIdOption = options.getAppId();

        // A blank id logs an error and disables the ERROR category. A non-blank id that fails to
        // match the EmptyText2 pattern only logs an error.
        if (ApiLevels.isBlank(appIdOption)) {
            CoreUtils.logError("Error: Alvotia.init(...) called without application ID. You must call Alvotia.init(...) with a valid application ID on the AlvotiaOptions or the alvotia.xml file in order to correctly initialize the Alvotia SDK.");
            LogCategories.ERROR.disable();
        } else if (!options.getAppId().matches(new EmptyText2().toString())) {
            CoreUtils.logError("Error: Invalid application ID. You must call Alvotia.init(...) with a valid application ID on the AlvotiaOptions or the alvotia.xml file");
        }

        // the installation id and the request token seed, before the start step logs the id
        if (LogCategories.sdkCategory.isEnabled()) {
            SharedStringHolder.getInstance().value.set(StringUtils.getOrCreateInstallId(context));
            TokenGenerator tokenGenerator = TokenGenerator.getInstance();
            tokenGenerator.token = tokenGenerator.createRequestToken(appIdOption);
        }

        KeyValueStore storage = EventBus2.getSettings();

        StateCallback callback;
        // If the registry lookup throws NullPointerException, a stub proxy stands in, so the
        // setSettings and reset calls below still run.
        try {
            ComponentRegistry3 stateRegistry = (ComponentRegistry3) EventBus2.getComponentRegistry().getContext();
            callback = stateRegistry.locationStore;
        } catch (NullPointerException e) {
            callback = EventBus2.createStubProxy(StateCallback.class);
        }

        // The stored flag defaults to true when it is absent.
        boolean originalState = storage.getBoolean(StringConstants10.stringConstant230, true);

        // This changes the flag only when it holds the opposite of the stored value. Either way,
        // it ends up equal to the stored value.
        PrefsManager.getInstance(context).enabled.compareAndSet(!originalState, originalState);

        // Enables or disables the LocationReceiver component according to
        // CoreUtils.isBackgroundWakeupEnabled for these options and settings.
        EventBus2.getSessionStore().setComponentState(CoreUtils.isBackgroundWakeupEnabled(options, storage), LocationReceiver.class);

        callback.setSettings(storage);
        callback.reset();

        EventBus2.getDispatcherService().flush();

        StatusListener events;
        // Same stub fallback as for the state callback, so onStart on the tracker always runs.
        try {
            events = EventBus2.getComponentRegistry().getEventTracker();
        } catch (NullPointerException e) {
            events = EventBus2.createStubProxy(StatusListener.class);
        }

        events.onStart();

        EventBus2.getStorage().onComplete();
    }

    @Override
    public void onStart(Context context, AlvotiaOptions options) {
        // The queue reset and config start run on every start, whatever the log setting.
        EventBus2.getRequestQueue().reset();
        EventBus2.getConfigService().onStart();

        // With logging on, the finish callback runs and the installation id stored by onInit is
        // logged if it is not blank. If onInit skipped creating it, nothing is logged.
        if (options.isLogEnabled()) {
            Callback7 task;
            try {
                task = EventBus2.getComponentRegistry().getFinishCallback();
            } catch (NullPointerException e) {
                task = EventBus2.createStubProxy(Callback7.class);
            }
            task.onComplete();

            String unifiedId = SharedStringHolder.getInstance().getValue();

            if (!ApiLevels.isBlank(unifiedId)) {
                String logMessage = "Installation Id: " + unifiedId;
                CoreUtils.logInfo(logMessage);
            }
        }

        Loadable sensorTimer;
        // Same stub fallback as in onInit: a NullPointerException from the registry yields a stub,
        // so load still runs.
        try {
            sensorTimer = EventBus2.getComponentRegistry().getTimer();
        } catch (NullPointerException e) {
            sensorTimer = EventBus2.createStubProxy(Loadable.class);
        }

        sensorTimer.load();
    }

    @Override
    public void logInitError(Throwable initError) {
        super.logInitError(initError);
        // Disables the ERROR category after the base class has logged the failure, as onInit does
        // for a blank application id.
        LogCategories.ERROR.disable();
    }

}
