/*
 * SQLite-backed store for three record kinds keyed by type code: 1 in the fingerprints table, 2 in
 * pipeline and 4 in states, each converted between rows and ResultInfo objects. StoreBuilder
 * supplies a file-size capacity, a row threshold per table and the DatabaseHelper. The constructor
 * registers the store as the helper's listener, so its onStart, onStep and onProgress callbacks
 * create, or drop and recreate, the tables. Most operations acquire the helper, work, then release
 * it, and report failures to it instead of throwing, returning null, -1 or false. checkLimit tells
 * callers whether the store is disabled, full or at a table's threshold.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersistentStateStore implements SignalListener {
    /**
     * Row counts for the fingerprints, pipeline and states tables at which checkLimit returns 2, 3
     * and 6 respectively.
     */
    public final int fingerprintThreshold;
    public final int pipelineThreshold;
    public final int statesThreshold;
    /**
     * Compared against count(), which reports the database file size rather than a row count;
     * reaching it makes checkLimit empty every table.
     */
    public final long capacity;
    public final DatabaseHelper helper;

    static {
        CoreUtils.buildTag(PersistentStateStore.class);
    }

    /**
     * Copies every builder value; setApplicationContext runs first, and the listener is registered
     * last so callbacks arriving after registration find all fields assigned.
     */
    public PersistentStateStore(StoreBuilder storeBuilder) {
        CoreUtils.setApplicationContext(StoreBuilder.getContext(storeBuilder));
        this.fingerprintThreshold = StoreBuilder.getFingerprintThreshold(storeBuilder);
        this.pipelineThreshold = StoreBuilder.getPipelineThreshold(storeBuilder);
        this.statesThreshold = StoreBuilder.getStatesThreshold(storeBuilder);
        this.capacity = StoreBuilder.getCapacity(storeBuilder);
        this.helper = StoreBuilder.getHelper(storeBuilder);
        this.helper.setListener(this);
    }

    /**
     * Fluent builder whose setters return itself; a value never set stays 0 or null, and a
     * threshold of 0 makes checkLimit report that table's limit whenever its row count can be
     * read, since 0 >= 0.
     */
    public static class StoreBuilder {
        public int fingerprintThreshold;
        public long capacity;
        public Context context;
        public DatabaseHelper helper;
        public int pipelineThreshold;
        public int statesThreshold;

        public static int getPipelineThreshold(StoreBuilder storeBuilder) {
            return storeBuilder.pipelineThreshold;
        }

        public static int getFingerprintThreshold(StoreBuilder storeBuilder) {
            return storeBuilder.fingerprintThreshold;
        }

        public static Context getContext(StoreBuilder storeBuilder) {
            return storeBuilder.context;
        }

        public static DatabaseHelper getHelper(StoreBuilder storeBuilder) {
            return storeBuilder.helper;
        }

        public static int getStatesThreshold(StoreBuilder storeBuilder) {
            return storeBuilder.statesThreshold;
        }

        public static long getCapacity(StoreBuilder storeBuilder) {
            return storeBuilder.capacity;
        }

        public StoreBuilder setStatesThreshold(int limit) {
            this.statesThreshold = limit;
            return this;
        }

        public StoreBuilder setPipelineThreshold(int limit) {
            this.pipelineThreshold = limit;
            return this;
        }

        public StoreBuilder setCapacity(long value) {
            this.capacity = value;
            return this;
        }

        public StoreBuilder setFingerprintThreshold(int limit) {
            this.fingerprintThreshold = limit;
            return this;
        }

        public StoreBuilder setHelper(DatabaseHelper helper) {
            this.helper = helper;
            return this;
        }

        public StoreBuilder setContext(Context value) {
            this.context = value;
            return this;
        }

        public PersistentStateStore build() {
            return new PersistentStateStore(this);
        }
    }

    /**
     * Dispatches by type code to the matching row reader; a null cursor, an unknown type such as
     * 3, or any exception while reading yields null, and a non-null cursor is closed in every
     * case.
     */
    public final List<ResultInfo> readRows(int type, Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<ResultInfo> rows;
        try {
            if (type != 1) {
                if (type != 2) {
                    if (type != 4) {
                        rows = null;
                    } else {
                        rows = readStateRows(cursor);
                    }
                } else {
                    rows = readPipelineRows(cursor);
                }
            } else {
                rows = readFingerprintRows(cursor);
            }
        } catch (Throwable e) {
            this.helper.reportError(e);
            rows = null;
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Turns each cursor row into a type-1 ResultInfo with the id as name and the parsed
     * fingerprint JSON as settings; a missing column gives a null field, while malformed JSON
     * throws, which readRows turns into a null result for the whole list.
     */
    public final List<ResultInfo> readFingerprintRows(Cursor cursor) throws GeneralSecurityException, JSONException {
        String id;
        JSONObject json;
        ArrayList<ResultInfo> rows = new ArrayList<>();
        int idIndex = cursor.getColumnIndex("fingerprint_id");
        int fingerprintIndex = cursor.getColumnIndex("fingerprint");
        while (cursor.moveToNext()) {
            if (idIndex > -1) {
                id = cursor.getString(idIndex);
            } else {
                id = null;
            }
            String raw = readColumn(fingerprintIndex, cursor);
            if (raw != null) {
                json = new JSONObject(raw);
            } else {
                json = null;
            }
            ResultInfo.Builder builder = new ResultInfo.Builder();
            builder.name = id;
            builder.settings = json;
            builder.typeCode = 1;
            rows.add(new ResultInfo(builder));
        }
        return rows;
    }

    /**
     * Like readFingerprintRows but for states: the JSON goes to options and the state_order text
     * is carried in the hash field, matching what toValues writes back.
     */
    public final List<ResultInfo> readStateRows(Cursor cursor) throws GeneralSecurityException, JSONException {
        String id;
        String order;
        JSONObject json;
        ArrayList<ResultInfo> rows = new ArrayList<>();
        int idIndex = cursor.getColumnIndex("state_id");
        int stateIndex = cursor.getColumnIndex("state");
        int orderIndex = cursor.getColumnIndex("state_order");
        while (cursor.moveToNext()) {
            if (idIndex > -1) {
                id = cursor.getString(idIndex);
            } else {
                id = null;
            }
            String raw = readColumn(stateIndex, cursor);
            if (orderIndex > -1) {
                order = cursor.getString(orderIndex);
            } else {
                order = null;
            }
            if (raw != null) {
                json = new JSONObject(raw);
            } else {
                json = null;
            }
            ResultInfo.Builder builder = new ResultInfo.Builder();
            builder.name = id;
            builder.options = json;
            builder.hash = order;
            builder.typeCode = 4;
            rows.add(new ResultInfo(builder));
        }
        return rows;
    }

    /**
     * Reads pipeline rows: current_state becomes flags, defaulting to -1 when the column is
     * absent, and the pending_event JSON becomes extras.
     */
    public final List<ResultInfo> readPipelineRows(Cursor cursor) throws GeneralSecurityException, JSONException {
        String id;
        int currentState;
        JSONObject json;
        ArrayList<ResultInfo> rows = new ArrayList<>();
        int idIndex = cursor.getColumnIndex("pipeline_id");
        int stateIndex = cursor.getColumnIndex("current_state");
        int eventIndex = cursor.getColumnIndex("pending_event");
        while (cursor.moveToNext()) {
            if (idIndex > -1) {
                id = cursor.getString(idIndex);
            } else {
                id = null;
            }
            if (stateIndex > -1) {
                currentState = cursor.getInt(stateIndex);
            } else {
                currentState = -1;
            }
            String raw = readColumn(eventIndex, cursor);
            if (raw != null) {
                json = new JSONObject(raw);
            } else {
                json = null;
            }
            ResultInfo.Builder builder = new ResultInfo.Builder();
            builder.name = id;
            builder.typeCode = 2;
            builder.flags = currentState;
            builder.extras = json;
            rows.add(new ResultInfo(builder));
        }
        return rows;
    }

    /**
     * Returns the database file size from getFileSize, not a row count, or -1 when no database can
     * be acquired or any step throws.
     */
    public long count() {
        try {
            DatabaseHelper2 db = this.helper.acquire();
            if (db == null) {
                return -1L;
            }
            long size = db.getFileSize();
            this.helper.release();
            return size;
        } catch (Throwable e) {
            this.helper.reportError(e);
            return -1L;
        }
    }

    // True once the store has reached 80% of its capacity.
    public final boolean isNearCapacity() {
        // Example: capacity 1000 gives a bound of 800; the cast truncates, so capacity 1001 also
        // gives 800 (from 800.8). A failed count of -1 yields false for any non-negative capacity.
        return count() >= (long) (this.capacity * 0.8);
    }

    /**
     * Counts rows of the named table with DatabaseUtils.queryNumEntries; -1 means no database was
     * acquired or the query threw, and it stays below any non-negative threshold.
     */
    public final long countEntries(String tableName) {
        try {
            DatabaseHelper2 db = this.helper.acquire();
            if (db == null) {
                return -1L;
            }
            long entries = DatabaseUtils.queryNumEntries(db.database, tableName);
            this.helper.release();
            return entries;
        } catch (Throwable e) {
            this.helper.reportError(e);
            return -1L;
        }
    }

    /**
     * Status codes: 5 when disabled; 1 when the file size has reached capacity, after all tables
     * are emptied; 2, 3 or 6 when the fingerprints, pipeline or states table holds at least its
     * threshold of rows; otherwise 0. Example: enabled, type 2, 50 pipeline rows and
     * pipelineThreshold 50 gives 3. Type 3 has no threshold check and returns 0 unless capacity is
     * reached.
     */
    public final int checkLimit(boolean enabled, int type) {
        if (!enabled) {
            return 5;
        }
        if (count() >= this.capacity) {
            // Locking on this keeps the wipe from interleaving with this store's synchronized
            // methods.
            synchronized (this) {
                try {
                    clearAll();
                } catch (Throwable e) {
                    this.helper.reportError(e);
                }
            }
            return 1;
        }
        if (type == 1 && countEntries(tableName(type)) >= this.fingerprintThreshold) {
            return 2;
        }
        if (type == 2 && countEntries(tableName(type)) >= this.pipelineThreshold) {
            return 3;
        }
        if (type == 4 && countEntries(tableName(type)) >= this.statesThreshold) {
            return 6;
        }
        return 0;
    }

    /**
     * Deletes every row from the three tables but keeps their schemas; the first failing statement
     * skips the rest and is reported, and release is called whether or not acquire returned a
     * database.
     */
    public final void clearAll() {
        DatabaseHelper2 db = this.helper.acquire();
        if (db != null) {
            try {
                SQLiteDatabase fingerprintDb = db.database;
                if (fingerprintDb != null) {
                    fingerprintDb.execSQL("DELETE FROM fingerprints;");
                }
                SQLiteDatabase pipelineDb = db.database;
                if (pipelineDb != null) {
                    pipelineDb.execSQL("DELETE FROM pipeline;");
                }
                SQLiteDatabase statesDb = db.database;
                if (statesDb != null) {
                    statesDb.execSQL("DELETE FROM states;");
                }
            } catch (Throwable e) {
                this.helper.reportError(e);
            }
        }
        this.helper.release();
    }

    /**
     * Maps flags 1 to 4 onto the four marker columns of the fingerprints table; any other flag
     * gives null. toValues picks the column from a record's count field, and clearFlag resets one
     * column for all rows.
     */
    public final String columnName(int flag) {
        String name;
        if (flag != 1) {
            if (flag != 2) {
                if (flag != 3) {
                    if (flag != 4) {
                        name = null;
                    } else {
                        name = "last_visit_type";
                    }
                } else {
                    name = "current_state_type";
                }
            } else {
                name = "previous_state_type";
            }
        } else {
            name = "visit_event_type";
        }
        return name;
    }

    /**
     * Table for a type code: 1 fingerprints, 2 pipeline, 4 states; 3 and every other code give
     * null.
     */
    public static String tableName(int type) {
        String name;
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    return null;
                }
                name = "states";
            } else {
                name = "pipeline";
            }
        } else {
            name = "fingerprints";
        }
        return name;
    }

    /**
     * Builds the column values for a record's table from its typeCode; an unknown code leaves the
     * values empty, and any exception, such as a null JSON field reaching serialize, is reported
     * and returns null.
     */
    public final ContentValues toValues(ResultInfo resultInfo) {
        ContentValues contentValues = new ContentValues();
        try {
            int type = resultInfo.typeCode;
            if (type != 1) {
                if (type != 2) {
                    if (type == 4) {
                        contentValues.put("state_id", resultInfo.name);
                        contentValues.put("state", serialize(resultInfo.options));
                        contentValues.put("state_order", resultInfo.hash);
                    }
                } else {
                    contentValues.put("pipeline_id", resultInfo.name);
                    contentValues.put("current_state", Integer.valueOf(resultInfo.flags));
                    contentValues.put("pending_event", serialize(resultInfo.extras));
                }
            } else {
                contentValues.put("fingerprint_id", resultInfo.name);
                contentValues.put("fingerprint", serialize(resultInfo.settings));
                // Sets only the marker column chosen by count, e.g. count 2 sets
                // previous_state_type to 1; an update touches only the given columns, so markers
                // set by earlier saves stay set.
                contentValues.put(columnName(resultInfo.count), (Integer) 1);
            }
        } catch (Throwable e) {
            this.helper.reportError(e);
            contentValues = null;
        }
        return contentValues;
    }

    /**
     * Works on a database the caller already holds and neither acquires nor releases it. A SELECT
     * EXISTS on the escaped id chooses update or insert; the result is the update's affected-row
     * count, the insert's row id, or -1 when the lookup returns no row or the database is null.
     */
    public final long upsertFingerprint(DatabaseHelper2 dbHelper, ResultInfo resultInfo) {
        ContentValues values = toValues(resultInfo);
        long result = -1;
        Cursor cursor = dbHelper.rawQuery(String.format("SELECT EXISTS (SELECT * FROM %s WHERE %s=", "fingerprints", "fingerprint_id")
                + DatabaseUtils.sqlEscapeString(String.valueOf(resultInfo.name)) + ");");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    if (cursor.getInt(0) > 0) {
                        String[] whereArgs = {resultInfo.name};
                        SQLiteDatabase database = dbHelper.database;
                        if (database != null) {
                            result = database.update("fingerprints", values, "fingerprint_id=?", whereArgs);
                        } else {
                            result = -1;
                        }
                    } else {
                        SQLiteDatabase database = dbHelper.database;
                        if (database != null) {
                            result = database.insert("fingerprints", null, values);
                        }
                    }
                }
            } catch (Throwable e) {
                // Closes the cursor before rethrowing so a failing update or insert does not leave
                // it open; the normal path closes it below.
                cursor.close();
                throw e;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Drops the three data tables and a buffer table, then calls onStart, which recreates only the
     * three data tables, so all stored rows are lost; errors are reported, not thrown.
     */
    public final void dropTables(DatabaseHelper2 dbHelper) {
        try {
            SQLiteDatabase fingerprintDb = dbHelper.database;
            if (fingerprintDb != null) {
                fingerprintDb.execSQL("DROP TABLE IF EXISTS fingerprints");
            }
            SQLiteDatabase pipelineDb = dbHelper.database;
            if (pipelineDb != null) {
                pipelineDb.execSQL("DROP TABLE IF EXISTS pipeline");
            }
            SQLiteDatabase statesDb = dbHelper.database;
            if (statesDb != null) {
                statesDb.execSQL("DROP TABLE IF EXISTS states");
            }
            SQLiteDatabase bufferDb = dbHelper.database;
            if (bufferDb != null) {
                bufferDb.execSQL("DROP TABLE IF EXISTS buffer");
            }
            onStart(dbHelper);
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    @Override // com.alvotia.core.SignalListener
    public void onStep(DatabaseHelper2 dbHelper, int oldVersion, int newVersion) {
        dropTables(dbHelper);
    }

    @Override // com.alvotia.core.SignalListener
    public void onProgress(DatabaseHelper2 dbHelper, int totalSteps, int index) {
        dropTables(dbHelper);
    }

    /**
     * Stores JSON as its plain toString text; readColumn is the matching read side, and the row
     * readers parse it back with new JSONObject.
     */
    public String serialize(JSONObject data) throws GeneralSecurityException {
        return data.toString();
    }

    /**
     * Returns null for a column index of -1, which getColumnIndex gives when the cursor lacks that
     * column.
     */
    public String readColumn(int index, Cursor cursor) throws GeneralSecurityException {
        if (index > -1) {
            return cursor.getString(index);
        }
        return null;
    }

    /**
     * Empties one table chosen by code 1, 2 or 4; code 3 and unknown codes leave sql null.
     * Synchronized, so it does not overlap the store's other synchronized methods.
     */
    public synchronized void clearTable(int table) {
        String sql;
        switch (table) {
            case 1:
                sql = "DELETE FROM fingerprints;";
                break;
            case 2:
                sql = "DELETE FROM pipeline;";
                break;
            case 3:
            default:
                sql = null;
                break;
            case 4:
                sql = "DELETE FROM states;";
                break;
        }
        try {
            DatabaseHelper2 db = this.helper.acquire();
            if (db != null) {
                db.execSql(sql);
            }
            this.helper.release();
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    @Override // com.alvotia.core.SignalListener
    public synchronized void onStart(DatabaseHelper2 dbHelper) {
        try {
            SQLiteDatabase fingerprintDb = dbHelper.database;
            if (fingerprintDb != null) {
                fingerprintDb.execSQL("CREATE TABLE fingerprints(fingerprint_id TEXT PRIMARY KEY, fingerprint TEXT, visit_event_type BOOLEAN, previous_state_type BOOLEAN, current_state_type BOOLEAN, last_visit_type BOOLEAN);");
            }
            SQLiteDatabase pipelineDb = dbHelper.database;
            if (pipelineDb != null) {
                pipelineDb.execSQL("CREATE TABLE pipeline(pipeline_id TEXT PRIMARY KEY, current_state INTEGER, pending_event TEXT);");
            }
            SQLiteDatabase statesDb = dbHelper.database;
            if (statesDb != null) {
                statesDb.execSQL("CREATE TABLE states(state_id TEXT PRIMARY KEY, state TEXT, state_order TEXT);");
            }
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    /**
     * Clears one marker column across all fingerprints, then deletes rows whose four markers are
     * now all null, so a fingerprint lives while any marker is set. Example: a row with only
     * visit_event_type set is deleted by clearFlag(1), while a row that also has last_visit_type
     * set survives.
     */
    public synchronized void clearFlag(int flag) {
        String sql = String.format("UPDATE fingerprints SET %s = NULL;", columnName(flag));
        DatabaseHelper2 db = this.helper.acquire();
        if (db != null) {
            try {
                db.execSql(sql);
                SQLiteDatabase database = db.database;
                if (database != null) {
                    database.execSQL("DELETE FROM fingerprints WHERE (visit_event_type IS NULL) AND (previous_state_type IS NULL) AND (current_state_type IS NULL) AND (last_visit_type IS NULL);");
                }
                this.helper.release();
            } catch (Throwable e) {
                this.helper.reportError(e);
            }
        }
    }

    /**
     * Queries the type's table by its id column with an escaped id, then lets readRows convert and
     * close the cursor; returns the first row, or null when nothing matches, the type is unknown
     * or any step fails.
     */
    public synchronized ResultInfo findRecord(int type, String id) {
        Cursor cursor;
        try {
            DatabaseHelper2 db = this.helper.acquire();
            if (db != null) {
                String idColumn = type != 1 ? type != 2 ? type != 4 ? null : "state_id" : "pipeline_id" : "fingerprint_id";
                cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=", tableName(type), idColumn)
                        + DatabaseUtils.sqlEscapeString(String.valueOf(id)) + ";");
                this.helper.release();
            } else {
                cursor = null;
            }
        } catch (Throwable e) {
            this.helper.reportError(e);
            cursor = null;
        }
        List<ResultInfo> list = readRows(type, cursor);
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Inserts every record into the table for its typeCode inside one transaction; a thrown error
     * ends the transaction without marking it successful and returns false. An insert returning a
     * non-positive id does not abort: the transaction is still marked successful and only the
     * returned flag becomes false. An empty list returns true, and no database returns false.
     */
    public final boolean saveAll(List<ResultInfo> list) {
        DatabaseHelper2 db = this.helper.acquire();
        if (db == null) {
            return false;
        }
        db.beginTransaction();
        boolean success;
        try {
            Iterator<ResultInfo> it = list.iterator();
            success = true;
            while (it.hasNext()) {
                ResultInfo next = it.next();
                ContentValues values = toValues(next);
                success &= db.insertRow(tableName(next.typeCode), values) > 0;
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            try {
                this.helper.reportError(e);
            } finally {
                db.endTransaction();
                this.helper.release();
            }
            return false;
        }
        db.endTransaction();
        this.helper.release();
        return success;
    }
}
