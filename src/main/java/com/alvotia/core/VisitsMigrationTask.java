package com.alvotia.core;

import android.content.Context;

import java.io.File;

/**
 * Migration 1 of the location SDK: the visits and visits mode databases of the old versions are replaced by the
 * visits storage database ({@link SdkUtils#getVisitsDbName()}); the old databases are deleted.
 */
public class VisitsMigrationTask implements Runnable {

    public final Context context;

    public VisitsMigrationTask(Context context) {
        this.context = context;
    }

    public static String[] getLegacyDatabaseNames() {
        return RegionStore.getInstance().isGlobal()
                ? new String[]{"AlvotiaVisitsDb", "AlvotiaVisitsModeDb"}
                : new String[]{"InLocoVisitsDb", "InLocoVisitsModeDb"};
    }

    @Override
    public void run() {
        for (String name : getLegacyDatabaseNames()) {
            try {
                File path = context.getDatabasePath(name);
                if (path.exists()) {
                    context.deleteDatabase(name);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
