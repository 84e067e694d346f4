package com.alvotia.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Task that loads the stored events with the given ids from the {@link EventDatabase}
 * and hands them, as {@link com.alvotia.core.SyncEvent}s, to the callback.
 */
public class EventLoader extends AbstractVoidTask {

    public final Reporter parent;

    public final List eventIds;

    public final BatchCallback callback;

    public EventLoader(Reporter parent, List eventIds, BatchCallback callback) {
        this.parent = parent;
        this.eventIds = eventIds;
        this.callback = callback;
    }

    @Override
    public void run() {

        EventDatabase eventDatabase = (EventDatabase) parent.pipeline;

        List<SyncEvent> events = new ArrayList<>();

        DatabaseHelper2 db = eventDatabase.dbHelper.acquire();

        Cursor cursor = null;

        if (db != null) {

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < eventIds.size(); i++) {
                builder.append((String) eventIds.get(i));
                if (i < eventIds.size() - 1) {
                    builder.append(",");
                }
            }

            StringBuilder query = new StringBuilder();
            query.append("SELECT * FROM ");
            query.append("events");
            query.append(" WHERE ");
            query.append("_id");
            query.append(" IN (");
            query.append(builder.toString());
            query.append(") ORDER BY ");
            query.append("timestamp");
            query.append(";");

            try {
                cursor = db.rawQuery(query.toString());
            } finally {
                eventDatabase.dbHelper.release();
            }

        }

        try {

            if (cursor != null) {

                int tsIdx = cursor.getColumnIndex("timestamp");
                int valuesIdx = cursor.getColumnIndex("event_values_text");
                int actionIdx = cursor.getColumnIndex("event_type");
                int statusIdx = cursor.getColumnIndex("_id");
                int durationIdx = cursor.getColumnIndex("byte_size");

                while (cursor.moveToNext()) {

                    String type = actionIdx > -1 ? cursor.getString(actionIdx) : null;

                    long timestamp = tsIdx > -1 ? cursor.getLong(tsIdx) : 0;

                    String valuesText = eventDatabase.getStringOrNull(valuesIdx, cursor);

                    int id = statusIdx > -1 ? cursor.getInt(statusIdx) : -1;

                    int length = durationIdx > -1 && valuesText == null ?
                            cursor.getInt(durationIdx) :
                            valuesText.length();

                    JSONObject payload = valuesText != null ? new JSONObject(valuesText) : null;

                    SyncEvent.Builder builder = new SyncEvent.Builder();
                    builder.timestamp = timestamp;
                    builder.extras = payload;
                    builder.action = type;
                    builder.status = id;
                    builder.duration = length;

                    SyncEvent event = new SyncEvent(builder);

                    events.add(event);

                }

            }

        } catch (Throwable t) {

            events = null;

            eventDatabase.dbHelper.reportError(t);

        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }

        if (callback != null) {
            callback.onEntries(events);
        }

    }
}
