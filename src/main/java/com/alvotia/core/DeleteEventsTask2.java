package com.alvotia.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Task to delete events from the database
 */
public class DeleteEventsTask2 extends Task2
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
		EventRepository pipeline = holder.pipeline;
		List eventTypes = this.eventTypes;
		SqlEventRepository repository = (SqlEventRepository) pipeline;
		synchronized (repository)
		{
			DatabaseHandle handle = repository.dbAccess.open();
			if (handle != null)
			{
				if (eventTypes.isEmpty())
				{
					// No types given: remove every event
					try
					{
						DatabaseHandle clearHandle = repository.dbAccess.open();
						if (clearHandle != null)
						{
							SQLiteDatabase database = clearHandle.database;
							if (database != null)
							{
								database.execSQL("DELETE FROM events;");
							}
						}
						repository.dbAccess.release();
					}
					catch (Throwable e)
					{
						repository.dbAccess.fail(e);
					}
				}
				else
				{
					StringBuilder placeholders = new StringBuilder();
					for (int i = 0; i < eventTypes.size(); i++)
					{
						if (i != 0)
						{
							placeholders.append(",");
						}
						placeholders.append("?");
					}
					handle.execSQL("DELETE FROM events WHERE event_type IN (" + placeholders + ");", eventTypes.toArray());
				}
			}
			repository.dbAccess.release();
		}
	}
}
