/*
 * Wraps an SQLite open helper around a database handle captured in the lifecycle callbacks.
 * onCreate, onUpgrade and onDowngrade store the handle the framework passes in and forward the
 * event to the optional listener. The helper methods below act on that stored handle, and while it
 * is unset they do nothing or return null or -1, so they work only after one of those callbacks
 * has run on this instance. Transactions follow the SQLite order beginTransaction,
 * setTransactionSuccessful, endTransaction.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DatabaseHelper2 extends SQLiteOpenHelper {

    private static final String TAG = CoreUtils.buildTag(DatabaseHelper2.class);

    public final int version;

    /**
     * Assigned only in the three lifecycle callbacks, and null until one of them fires.
     */
    public SQLiteDatabase database;

    public SignalListener listener;

    public DatabaseHelper2(Context context, String dbName, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, dbName, factory, version);
        this.version = version;
    }

    public long getFileSize() {
        // Needs database to be set, because its path is read directly; the result is the file's
        // length in bytes, which File.length reports as 0 when no file exists at that path.
        final File dbFile = new File(database.getPath());
        return dbFile.length();
    }

    public void beginTransaction() {
        if (database != null) {
            database.beginTransaction();
        }
    }

    public void setTransactionSuccessful() {
        if (database != null) {
            database.setTransactionSuccessful();
        }
    }

    public Cursor query(String tableName) {
        if (database != null) {
            return database.query(tableName, null, null, null, null, null, null, null);
        }
        return null;
    }

    public Cursor rawQuery(String sql) {
        if (database != null) {
            return database.rawQuery(sql, null);
        }
        return null;
    }

    public void endTransaction() {
        if (database != null) {
            database.endTransaction();
        }
    }

    public long insertRow(String tableName, ContentValues values) {
        if (database != null) {
            return database.insert(tableName, null, values);
        }
        // -1 is also the value SQLiteDatabase.insert returns on failure, so callers see the same
        // failure signal whether the handle is missing or the insert failed.
        return -1;
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    @Override
    public String getDatabaseName() {
        return super.getDatabaseName();
    }

    public void execSql(String s) {
        if (database != null) {
            database.execSQL(s);
        }
    }

    public void execSqlWithArgs(String s, Object[] args) {
        if (database != null) {
            database.execSQL(s, args);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
        if (listener != null) {
            listener.onStart(this);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades are forwarded as onStep and upgrades as onProgress, each with the old and new
        // version numbers, while creation goes to onStart.
        this.database = db;
        if (listener != null) {
            listener.onStep(this, oldVersion, newVersion);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.database = db;
        if (listener != null) {
            listener.onProgress(this, oldVersion, newVersion);
        }
    }

}
