/*
 * Background task that trims the events table once it passes the database's entry or size limit,
 * then reports a MeasurementRecord to the database's listener. The whole run holds the
 * EventDatabase monitor, so it cannot interleave with other code synchronized on that database.
 * With a listener present, it first records figures from the database. Then it counts again and
 * deletes half the rows if either limit is exceeded. The record is dispatched with code 2 on
 * success or code 5 if pruning threw.
 */
package com.alvotia.core;

import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public class EventPruner extends AbstractVoidTask {

    public final Reporter owner;

    public EventPruner(Reporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.pipeline must be an EventDatabase; the cast sits outside every try block.
        final EventDatabase database = (EventDatabase) this.owner.pipeline;
        synchronized (database) {
            MeasurementRecord.Builder measurementRecord = new MeasurementRecord.Builder();
            measurementRecord.code = 2;
            // Errors while gathering the before-pruning figures are swallowed, so they cannot stop
            // the pruning step.
            if (database.listener != null) {
                try {
                    DatabaseHelper2 db = database.dbHelper.acquire();
                    if (db != null) {
                        measurementRecord.name = db.getDatabaseName();
                        // The record's fields take, in order, the database name, its version, the
                        // events row count and the file size.
                        measurementRecord.size = db.version;
                        measurementRecord.limit = DatabaseUtils.queryNumEntries(db.database, "events");
                        measurementRecord.startTime = db.getFileSize();
                        database.dbHelper.release();
                    }
                } catch (Throwable no) {
                }
            }
            try {
                DatabaseHelper2 db = database.dbHelper.acquire();
                if (db != null) {
                    long count = DatabaseUtils.queryNumEntries(db.database, "events");
                    long size = db.getFileSize();
                    if (count > database.maxEntries ||
                            size > database.maxSize) {
                        // The size limit also halves by row count. Example: 10,000 rows over
                        // maxEntries 8,000 gives 5,000 to delete. An odd count rounds down, 7
                        // giving 3.
                        count /=  2;
                        // Remove the oldest half of the stored events
                        final List<Object> params = new ArrayList<>();
                        String query = "";
                        // With event type groups configured, database.buildDeleteQuery builds the
                        // statement and fills params for the same count. Otherwise the count is
                        // the only bound argument of the timestamp-ordered delete.
                        if (database.eventTypeGroups != null && !database.eventTypeGroups.isEmpty()) {
                            query = database.buildDeleteQuery(count, params);
                        } else {
                            params.add(count);
                            query = "DELETE FROM events WHERE ROWID IN (SELECT ROWID FROM events ORDER BY timestamp ASC LIMIT ?);";
                        }
                        db.execSqlWithArgs(query, params.toArray());
                    }
                    database.dbHelper.release();
                }
            } catch (Throwable t) {
                // On failure the record is marked code 5, the error goes to reportError, and the
                // finally still dispatches the record if reportError throws. The return skips the
                // dispatch below, so the record is sent once.
                try {
                    if (database.listener != null) {
                        measurementRecord.code = 5;
                    }
                    database.dbHelper.reportError(t);
                } finally {
                    if (database.listener != null) {
                        database.fillStats(measurementRecord);
                        final EventDatabase.EventListener listener = database.listener;
                        final MeasurementRecord record = measurementRecord.build();
                        ((TaskWrapper) listener).delegate.executor.dispatch(new QxWrapper(record));
                    }
                }
                return;
            }
            // fillStats completes the record before it is built, wrapped in QxWrapper and
            // dispatched on the executor of the listener, which must be a TaskWrapper.
            if (database.listener != null) {
                database.fillStats(measurementRecord);
                final EventDatabase.EventListener listener = database.listener;
                final MeasurementRecord record = measurementRecord.build();
                ((TaskWrapper) listener).delegate.executor.dispatch(new QxWrapper(record));
            }
        }
    }
}
