package com.alvotia.core;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.security.GeneralSecurityException;
import java.util.List;

import org.json.JSONObject;

/**
 * The SQLite queue of one uploader: a table {@code events(_id, timestamp, event_type, event_values_text)} in the
 * database of its {@link DatabaseHelper}, with its size limits. The tasks of {@link CollectionManager}
 * ({@link EventStoreTask}, {@link EventSizeQuery}, {@link EventLoader}, {@link DeleteEventsTask},
 * {@link DeleteEventsTask2}, {@link EventPruner}) read and write it; subclasses say how the values are stored.
 */
public abstract class EventDatabase implements SyncMarker, SignalListener {

    public static final String tag = CoreUtils.buildTag(EventDatabase.class);

    public final DatabaseHelper dbHelper;
    public final long maxSize;
    public final int maxEntries;
    public final List<List<String>> eventTypeGroups;
    public final EventListener listener;

    public EventDatabase(Builder builder) {
        this.dbHelper = builder.dbError;
        this.maxSize = builder.pageSize;
        this.maxEntries = builder.maxItems;
        this.eventTypeGroups = builder.filters;
        this.listener = builder.wrapper;
        this.dbHelper.setListener(this);
    }

    /**
     * Reads the stored values of the column at the given index, or null.
     */
    public abstract String getStringOrNull(int index, Cursor cursor) throws GeneralSecurityException;

    /**
     * The stored form of the values of one event.
     */
    public abstract String toJsonString(JSONObject values) throws GeneralSecurityException;

    public final String serializeValues(JSONObject values) throws GeneralSecurityException {
        return toJsonString(values != null ? values : new JSONObject());
    }

    /**
     * The statement that deletes the {@code count} oldest events, taking first the events whose type is in no
     * group, then those of the last group, and so on up to the first group. Fills {@code params} with its arguments.
     */
    public final String buildDeleteQuery(long count, List<Object> params) {
        StringBuilder order = new StringBuilder("CASE");
        int groups = eventTypeGroups.size();
        for (int i = 0; i < groups; i++) {
            List<String> group = eventTypeGroups.get(i);
            if (group == null || group.isEmpty()) {
                continue;
            }
            order.append(" WHEN event_type IN (");
            for (int j = 0; j < group.size(); j++) {
                order.append(j == 0 ? "?" : ",?");
                params.add(group.get(j));
            }
            order.append(") THEN ").append(groups - i);
        }
        order.append(" ELSE 0 END");
        params.add(count);
        return "DELETE FROM events WHERE ROWID IN (SELECT ROWID FROM events ORDER BY " + order
                + ", timestamp ASC LIMIT ?);";
    }

    /**
     * Adds the current number of events ({@code offset}) and file size ({@code endTime}) to the record.
     */
    public final void fillStats(MeasurementRecord.Builder record) {
        try {
            DatabaseHelper2 db = dbHelper.acquire();
            if (db != null) {
                record.offset = DatabaseUtils.queryNumEntries(db.database, "events");
                record.endTime = db.getFileSize();
            }
            dbHelper.release();
        } catch (Throwable t) {
            dbHelper.release(t);
        }
    }

    @Override
    public void onStart(DatabaseHelper2 db) {
        db.execSql("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, "
                + "event_type TEXT, event_values_text TEXT);");
    }

    @Override
    public void onStep(DatabaseHelper2 db, int oldVersion, int newVersion) {
        db.execSql("DROP TABLE IF EXISTS events;");
        onStart(db);
    }

    @Override
    public void onProgress(DatabaseHelper2 db, int oldVersion, int newVersion) {
        db.execSql("DROP TABLE IF EXISTS events;");
        onStart(db);
    }

    /**
     * Told about the state of the database after it was pruned.
     */
    public interface EventListener {
    }

    public static class Builder {
        public DatabaseHelper dbError;
        public long pageSize;
        public int maxItems;
        public List<List<String>> filters;
        public EventListener wrapper;
    }
}
