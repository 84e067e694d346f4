package com.alvotia.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MigrationRunner {

    public int currentVersion;
    public Flag2 versionProvider;
    public List<TaskEntry> pendingMigrations;
    public List<TaskEntry> completedMigrations;

    static {
        CoreUtils.buildTag(MigrationRunner.class);
    }

    public MigrationRunner(int currentVersion, Flag2 versionProvider) {
        this.currentVersion = currentVersion;
        this.versionProvider = versionProvider;
        pendingMigrations = new ArrayList<>();
        completedMigrations = new ArrayList<>();
    }

    public void runMigrations() {
        if (this.currentVersion > ((VersionFlag) this.versionProvider).getVersion()) {
            applyMigrations(pendingMigrations);
            // the second list runs in the background, then the new version is stored
            TaskRunner.Builder builder = new TaskRunner.Builder();
            builder.executor = ApiTypes.SERIAL;
            builder.addStep(
                    new Runnable() {
                        @Override
                        public void run() {
                            applyMigrations(completedMigrations);
                            int version = currentVersion;
                            VersionFlag flag = (VersionFlag) MigrationRunner.this.versionProvider;
                            PrefsManager.PrefsEditor editor;
                            try {
                                editor = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(flag.storeName);
                            } catch (IllegalArgumentException e) {
                                // tried once more
                                editor = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(flag.storeName);
                            }
                            if (editor != null) {
                                editor.putInt(VersionFlag.VERSION_KEY, version).commit();
                            }
                        }
                    }
            ).build();
        }
    }

    public final void applyMigrations(List<TaskEntry> migrations) {
        Iterator<TaskEntry> iterator = migrations.iterator();

        while(true) {
            TaskEntry migration;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                migration = iterator.next();
            } while(migration.priority <= ((VersionFlag)this.versionProvider).getVersion());

            try {
                migration.task.run();
            } catch (Throwable ignored) {
                // a failing migration does not stop the others
            }
        }
    }
}
