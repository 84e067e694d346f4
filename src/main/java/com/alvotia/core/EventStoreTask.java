/*
 * Inserts one SyncEvent into the events table and then checks the table's row count and file size.
 * Both steps run under the EventDatabase lock, so inserts and checks from other tasks do not
 * interleave. Each step acquires the helper, releases it on success, and catches any Throwable and
 * passes it to release(e). Any result other than STORE_OK makes the CollectionManager callback
 * schedule an upload.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class EventStoreTask extends AbstractVoidTask
{

  //--------------------------------- Constants ----------------------------------------------------------------------

  private static final int STORE_OK = 1;
  private static final int STORE_LIMIT_REACHED = 2;
  private static final int STORE_FAILED = 3;

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final Reporter dataStore;
  public final SyncEvent event;
  public final Reporter.ReportSink listener;

  //------------------------------- Constructors ---------------------------------------------------------------------

  public EventStoreTask(Reporter dataStore, SyncEvent event, Reporter.ReportSink listener)
  {
    this.dataStore = dataStore;
    this.event = event;
    this.listener = listener;
  }

  //------------------------------- AbstractVoidTask Methods ---------------------------------------------------------

  @Override
  public void run()
  {
    // The pipeline is cast without a check, so a Reporter holding any other pipeline type throws
    // ClassCastException here.
    EventDatabase database = (EventDatabase) dataStore.pipeline;
    int storeResult;
    synchronized (database) {
      // Starts as failed and changes only when the insert reports a positive row id.
      storeResult = STORE_FAILED;
      boolean inserted = false;
      try {
        DatabaseHelper2 handle = database.dbHelper.acquire();
        if (handle != null) {
          ContentValues values = new ContentValues();
          values.put("timestamp", event.timestamp);
          values.put("event_type", event.action);
          values.put("event_values_text", database.serializeValues(event.extras));
          SQLiteDatabase sqLiteDatabase = handle.database;
          // SQLiteDatabase.insert returns -1 on error, and a missing database is mapped to the
          // same -1, so both count as not inserted.
          long rowId = sqLiteDatabase != null ? sqLiteDatabase.insert("events", null, values) : -1L;
          database.dbHelper.release();
          inserted = rowId > 0L;
        }
      } catch (Throwable e) {
        database.dbHelper.release(e);
      }
      if (inserted) {
        long entryCount;
        try {
          DatabaseHelper2 handle = database.dbHelper.acquire();
          if (handle != null) {
            entryCount = DatabaseUtils.queryNumEntries(handle.database, "events");
            database.dbHelper.release();
          } else {
            // A failed count of -1 is below any positive maxEntries. With maxEntries 1000, for
            // example, the row check passes and only the size check decides.
            entryCount = -1L;
          }
        } catch (Throwable e) {
          database.dbHelper.release(e);
          entryCount = -1L;
        }
        // Assumed full until both limits pass. With maxEntries 1000, 999 rows and a file under
        // maxSize give STORE_OK, while 1000 rows stop at STORE_LIMIT_REACHED.
        storeResult = STORE_LIMIT_REACHED;
        if (entryCount < database.maxEntries) {
          // If the size cannot be read it stays -1, which is below a positive maxSize, so the
          // event still counts as stored.
          long size = -1L;
          try {
            DatabaseHelper2 handle = database.dbHelper.acquire();
            if (handle != null) {
              long currentSize = handle.getFileSize();
              database.dbHelper.release();
              size = currentSize;
            }
          } catch (Throwable e) {
            database.dbHelper.release(e);
          }
          if (size < database.maxSize) {
            storeResult = STORE_OK;
          }
        }
      }
    }
    if (listener != null) {
      CollectionManager.TaskCallback callback = (CollectionManager.TaskCallback) listener;
      // A failed store or a full database triggers an upload
      if (storeResult != STORE_OK) {
        // The upload runs later on the collection manager's executor via RunnableTrigger, outside
        // the database lock.
        callback.outer.executor.schedule(CollectionManager.tag, LogCategories.eventsCategory, new RunnableTrigger(callback));
      }
    }
  }

  //------------------------------------------------------------------------------------------------------------------
}
