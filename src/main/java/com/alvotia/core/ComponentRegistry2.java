/*
 * Builds one shared registry per process from a Context. It wires a package-info reader, a
 * database cleaner, a marker reader and a preference reader, then classifies the installation once
 * in the constructor and keeps the result in config. detectInstallation compares the package's
 * first install time with two stored copies, picks a label, and rewrites both copies with the
 * current first install time. getInstance creates the registry lazily and publishes it through an
 * AtomicReference.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ComponentRegistry2 {

    static {
        CoreUtils.buildTag(ComponentRegistry2.class);
    }

    /**
     * Tolerance for the marker comparison: 3 minutes, or 180,000 ms.
     */
    public static final long CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(3);
    public static final AtomicReference<ComponentRegistry2> INSTANCE = new AtomicReference<>();

    /**
     * Starts as the none snapshot and is replaced by the result of the constructor's
     * detectInstallation call.
     */
    public StateSnapshot config = StateSnapshot.createNone();
    public PackageSource networkClient;
    public DatabaseCleaner sessionStore;
    public BackupTimestampReader deviceInfo;
    public StoredValueReader eventQueue;
    public final Context appContext;

    public ComponentRegistry2(Context context) {
        // Keeps the application context, because the registry is held in a static reference and
        // outlives any activity or service context passed in.
        this.appContext = context.getApplicationContext();
        this.networkClient = new PackageInspector(appContext, SingletonHolder.getInstance());
        this.sessionStore = new DatabaseCleaner(appContext);
        this.deviceInfo = new BackupTimestampReader(appContext);
        this.eventQueue = new StoredValueReader(appContext);
        // Must run after the four readers are assigned, because detectInstallation uses all of
        // them.
        this.config = detectInstallation();
    }

    /**
     * Tells how this installation came to be. The SDK keeps the app's first install time twice: in the preferences,
     * which a backup brings back to a new install, and in the no-backup marker file, which it does not.
     */
    public final StateSnapshot detectInstallation() {
        StateSnapshot.StateBuilder builder = new StateSnapshot.StateBuilder();
        try {
            Long firstInstall = networkClient.getFirstInstallTime();
            // Without a first install time nothing can be compared, so this returns the none
            // snapshot and leaves both stored copies untouched.
            if (firstInstall == null) {
                return StateSnapshot.createNone();
            }
            Long marker = deviceInfo.readBackupTimestamp();
            String stored = eventQueue.getStoredValue();
            Long lastUpdate = networkClient.getLastUpdateTime();
            if (marker != null) {
                // Worked example: a marker of 1,000,000 and a first install of 1,200,000 differ by
                // 200,000 ms, which is above 180,000, so the label is changed_first_install_time.
                // A difference of 100,000 gives none.
                builder.name = Math.abs(marker - firstInstall) > CACHE_TTL_MS ? "changed_first_install_time" : "none";
                builder.endTime = marker;
            } else if (stored != null) {
                // restored preferences without the marker: the databases came from another install
                builder.name = "backup";
                // A stored value that does not parse as a long throws NumberFormatException. The
                // catch below turns that into the error label before the databases are cleared.
                builder.endTime = Long.valueOf(stored);
                sessionStore.clearDatabases();
            } else {
                // When neither copy exists, an update time later than the first install time marks
                // an upgrade. Anything else, including a null update time, counts as a fresh
                // install.
                builder.name = lastUpdate != null && lastUpdate > firstInstall ? "upgrade" : "fresh_install";
            }
            builder.startTime = firstInstall;
            // Both copies are rewritten on every successful run, so the next run finds the marker
            // and takes the first branch.
            deviceInfo.writeBackupTimestamp(firstInstall);
            eventQueue.prefsManager.openPrefs("").putString(Constants.STORED_VALUE_KEY, String.valueOf(firstInstall))
                    .commit();
        } catch (Throwable t) {
            // Any failure, including one thrown by the writes above, yields the error label with
            // the throwable kept on the snapshot. startTime may already have been set by then.
            builder.name = "error";
            builder.error = t;
        }
        return new StateSnapshot(builder);
    }

    public static ComponentRegistry2 getInstance(Context context) {
        ComponentRegistry2 instance = INSTANCE.get();
        if (null == instance) {
            // Two racing threads may each construct a registry, and each constructor runs
            // detectInstallation with its writes. Only the first compareAndSet stores its
            // instance, and both callers return that stored one.
            INSTANCE.compareAndSet(null, new ComponentRegistry2(context));
            instance = INSTANCE.get();
        }
        return instance;
    }
}
