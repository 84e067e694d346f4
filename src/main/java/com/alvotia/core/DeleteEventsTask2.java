/*
 * Deletes rows from the events table: every row when the type list is empty, otherwise only rows
 * whose event_type is in the list. The work runs while holding the repository's monitor and uses a
 * handle acquired from its dbHelper, which is released at the end.
 */
package com.alvotia.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Task to delete events from the database
 */
public class DeleteEventsTask2 extends AbstractVoidTask
{
	public final Reporter holder;
	public final List eventTypes;

	public DeleteEventsTask2(Reporter holder, List eventTypes)
	{
		this.holder = holder;
		this.eventTypes = eventTypes;
	}

	@Override
	public void run()
	{
		SyncMarker pipeline = holder.pipeline;
		List eventTypes = this.eventTypes;
		EventDatabase repository = (EventDatabase) pipeline;
		// Locking on the repository serializes this delete with any other code that synchronizes
		// on the same object.
		synchronized (repository)
		{
			DatabaseHelper2 handle = repository.dbHelper.acquire();
			if (handle != null)
			{
				if (eventTypes.isEmpty())
				{
					// No types given: remove every event
					try
					{
						// The clear path takes a second handle and releases it itself, or passes
						// the throwable to release(e); the outer handle is still released
						// afterwards.
						DatabaseHelper2 clearHandle = repository.dbHelper.acquire();
						if (clearHandle != null)
						{
							SQLiteDatabase database = clearHandle.database;
							if (database != null)
							{
								database.execSQL("DELETE FROM events;");
							}
						}
						repository.dbHelper.release();
					}
					catch (Throwable e)
					{
						repository.dbHelper.release(e);
					}
				}
				else
				{
					// Builds one placeholder per type, e.g. three types give "?,?,?", so the types
					// are bound as arguments and not joined into the SQL text.
					StringBuilder placeholders = new StringBuilder();
					for (int i = 0; i < eventTypes.size(); i++)
					{
						if (i != 0)
						{
							placeholders.append(",");
						}
						placeholders.append("?");
					}
					handle.execSqlWithArgs("DELETE FROM events WHERE event_type IN (" + placeholders + ");", eventTypes.toArray());
				}
			}
			// Runs even when acquire returned null, pairing with the outer acquire.
			repository.dbHelper.release();
		}
	}
}
