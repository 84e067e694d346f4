/*
 * Deletes a batch of event rows by id from the events table. It holds the EventDatabase monitor,
 * acquires its helper, and releases the helper with no argument on success or with the thrown
 * error on failure.
 */
package com.alvotia.core;

import android.util.Log;

import java.util.List;

public class DeleteEventsTask extends AbstractVoidTask {
    public final Reporter dbHolder;
    public final List eventIds;

    public DeleteEventsTask(final Reporter dbHolder, final List eventIds) {
        this.dbHolder = dbHolder;
        this.eventIds = eventIds;
    }

    @Override
    public void run() {
        final EventDatabase eventDatabase = (EventDatabase) dbHolder.pipeline;
        // Syncing on the EventDatabase object serialises this delete with any other code that
        // locks the same instance.
        synchronized (eventDatabase) {
            try {
                final DatabaseHelper2 database = eventDatabase.dbHelper.acquire();
                if (database != null) {
                    // one placeholder per event id
                    final StringBuilder placeholders = new StringBuilder();
                    // Commas go only between entries, so three ids give "?,?,?"; the ids are bound
                    // as arguments, not pasted into the SQL.
                    for (int i = 0; i < this.eventIds.size(); i++) {
                        if (i != 0) {
                            placeholders.append(",");
                        }
                        placeholders.append("?");
                    }
                    database.execSqlWithArgs("DELETE FROM events WHERE _id IN (" + placeholders + ");", this.eventIds.toArray());
                }
                // Release also runs when acquire returned null, so the non-throwing path pairs
                // acquire with exactly one release.
                eventDatabase.dbHelper.release();
            } catch (Throwable e) {
                Log.e(EventDatabase.tag, "Error: " + e.getLocalizedMessage());
                eventDatabase.dbHelper.release(e);
            }
        }
    }
}
