/*
 * Task that lists each stored event's id and the byte length of its event_values_text, ordered by
 * timestamp, and hands the list to a BatchCallback. The query runs while the helper is acquired.
 * The helper is released straight after, and the cursor is read and closed afterwards.
 */
package com.alvotia.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class EventSizeQuery extends AbstractVoidTask {

    public final Reporter owner;
    public final Reporter.BatchCallback callback;

    public EventSizeQuery(Reporter owner, Reporter.BatchCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        final EventDatabase database = (EventDatabase) this.owner.pipeline;
        Cursor cursor = null;
        final DatabaseHelper2 db = database.dbHelper.acquire();
        if (db != null) {
            try {
                if (db.database != null) {
                    cursor = db.database.rawQuery("SELECT timestamp, _id, length(event_values_text) as byte_size from events ORDER BY timestamp;", null);
                }
            } finally {
                database.dbHelper.release();
            }
        }
        List<TimedKey> result = null;
        try {
            result = new ArrayList<TimedKey>();
            // With no helper or no open database the cursor stays null, and the callback receives
            // an empty list.
            if (cursor != null) {
                final int idIndex = cursor.getColumnIndex("_id");
                final int eventByteLength = cursor.getColumnIndex("byte_size");
                while (cursor.moveToNext()) {
                    // -1 marks a value not read. A row is kept only when both columns exist and
                    // both values are zero or more.
                    int id = -1;
                    int byteLength = -1;
                    if (idIndex > -1) {
                        id = cursor.getInt(idIndex);
                    }
                    if (eventByteLength > -1) {
                        byteLength = cursor.getInt(eventByteLength);
                    }
                    if (id < 0 || byteLength < 0) {
                        continue;
                    }
                    // The id is passed as its decimal string, so row 42 becomes "42".
                    result.add(new TimedKey(Integer.toString(id), byteLength));
                }
            }
        } catch (Throwable t) {
            // On any read error the callback gets null instead of a partial list. A null result
            // means failure; an empty list means nothing stored.
            result = null;
            database.dbHelper.reportError(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Reporter.BatchCallback callback = this.callback;
        if (callback != null) {
            callback.onIssues(result);
        }
    }
}
