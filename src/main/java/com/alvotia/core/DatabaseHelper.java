package com.alvotia.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one SQLite database ({@link DatabaseHelper2}) for the stores and queues of the SDK: {@link #acquire()} gives
 * the open database (or null when it cannot be opened), {@link #release()} ends the use, and the errors go to the
 * handler. The {@link SignalListener} creates and migrates the tables.
 */
public class DatabaseHelper {

    public static final String TAG = CoreUtils.buildTag(DatabaseHelper.class);

    public final Context context;
    public final String dbName;
    public final DatabaseHelper2 helper;
    public final Thread.UncaughtExceptionHandler handler;
    public final boolean resetOnFailure;
    public int users;

    public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version,
                          Thread.UncaughtExceptionHandler handler) {
        this(context, dbName, factory, version, handler, false);
    }

    /**
     * @param resetOnFailure whether a database file that cannot be opened is deleted and created anew
     */
    public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version,
                          Thread.UncaughtExceptionHandler handler, boolean resetOnFailure) {
        this.context = context;
        this.dbName = dbName;
        this.helper = new DatabaseHelper2(context, dbName, factory, version);
        this.handler = handler;
        this.resetOnFailure = resetOnFailure;
    }

    public void setListener(SignalListener listener) {
        helper.listener = listener;
    }

    /**
     * Opens the database for one use; null if it cannot be opened (the error goes to the handler).
     */
    public synchronized DatabaseHelper2 acquire() {
        try {
            open();
        } catch (Throwable t) {
            if (!resetOnFailure) {
                reportError(t);
                return null;
            }
            try {
                helper.close();
                context.deleteDatabase(dbName);
                open();
            } catch (Throwable t2) {
                reportError(t2);
                return null;
            }
        }
        users++;
        return helper;
    }

    public final void open() {
        SQLiteDatabase database = helper.getWritableDatabase();
        helper.database = database;
    }

    public synchronized void release() {
        if (users > 0) {
            users--;
        }
    }

    /**
     * Ends a use that failed with the given error.
     */
    public void release(Throwable error) {
        release();
        reportError(error);
    }

    public void reportError(Throwable error) {
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), error);
        } else {
            CoreUtils.logErrorWithThrowable(TAG, error);
        }
    }
}
