package com.alvotia.core;

import android.content.Context;

import java.io.File;
import java.util.List;

public class DatabaseCleaner2 implements Runnable {
    public final List databaseNames;
    public final Context context;

    public DatabaseCleaner2(List databaseNames, Context context) {
        this.databaseNames = databaseNames;
        this.context = context;
    }

    @Override
    public void run() {
        for (Object dbName : databaseNames) {
            File file = context.getDatabasePath((String) dbName);
            if (file.exists()) {
                Context context = this.context;
                context.deleteDatabase((String) dbName);
            }
        }
    }
}
