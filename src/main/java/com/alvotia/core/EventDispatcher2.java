/*
 * Keeps a database of geofence snapshots in step with geofence requests that arrive as
 * ConfigSnapshot2 messages on the task dispatcher. A version 1 request stores its snapshots under
 * the owner's class name and forwards them as a kind 1 SensorBatch. A version 2 request sends
 * either the given snapshots or the ones stored for that owner as a kind 2 batch. While
 * AvailabilityChecker reports inactive, a version 1 request is answered with a default Status and
 * its snapshots are deleted. onReset resends every stored row, and pause refreshes the enabled
 * flag that gates all request handling.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher2 extends ErrorReportingBase
{
	static
	{
		CoreUtils.buildTag(EventDispatcher2.class);
	}

	public ComponentSubscriber<KeyedBundle> configSubscriber;
	public ComponentSubscriber<ConfigSnapshot2> requestSubscriber;
	public GeofenceDbHelper eventDb;
	/**
	 * Collects the EventRegistration of each version 1 request handled while active, and is
	 * emptied by onCreate.
	 */
	public Set<ComponentSubscriber<Settings2>> registeredListeners;
	public final LocationPolicy gate;
	/**
	 * Set only in pause, from AvailabilityChecker.isAvailable; while it is false,
	 * requestSubscriber ignores every request.
	 */
	public boolean enabled;

	public EventDispatcher2(final EventDispatcherDependencies dependencies)
	{
		super(EventDispatcherDependencies.getTaskRunner(dependencies));
		CoreUtils.setApplicationContext(EventDispatcherDependencies.getContext(dependencies));
		this.gate = EventDispatcherDependencies.getGate(dependencies);
		this.eventDb = GeofenceDbHelper.getInstance(CoreUtils.getApplicationContext(), this);
		this.registeredListeners = new HashSet<>();

		this.configSubscriber = new ComponentSubscriber<>(
				new ConfigHandler(this, this)
		);

		this.requestSubscriber = new ComponentSubscriber<>(new BaseHandler<ConfigSnapshot2>(this)
		{
			@Override public void onEvent(ConfigSnapshot2 msg)
			{
				ConfigSnapshot2 command = (ConfigSnapshot2) msg;
				if (enabled)
				{
					final int version = command.version;
					if (version == 1)
					{
						final Collection responseDataList = command.items;
						final ComponentSubscriber requestOverridesListener = command.entries;
						final EventRegistration eventRegistration = command.indexes;
						// isActive chooses between storing and forwarding the snapshots and
						// answering the caller directly through dispatch.
						if (AvailabilityChecker.isActive(CoreUtils.appContext))
						{
							if (responseDataList != null)
							{
								GeofenceDbHelper helper = eventDb;
								// Rows are keyed by the owner's class name, which is the same key
								// version 2 requests use to read them back.
								String listenerName = eventRegistration.owner.getClass().getName();
								synchronized (helper)
								{
									try
									{
										DatabaseHelper2 handle = helper.openDatabase();
										// All inserts for one request share a transaction, so
										// setTransactionSuccessful and endTransaction commit them
										// together.
										handle.beginTransaction();
										for (SensorSnapshot snapshot : (Collection<SensorSnapshot>) responseDataList)
										{
											ContentValues values = GeofenceDbHelper.toContentValues(snapshot);
											values.put("listener_name", listenerName);
											String table = FallbackStrings.geofenceTableName();
											SQLiteDatabase database = handle.database;
											if (database != null)
											{
												database.insert(table, null, values);
											}
										}
										handle.setTransactionSuccessful();
										handle.endTransaction();
										// The helper is released on the success path; on failure
										// the throwable goes to reportError instead.
										helper.helper.release();
									}
									catch (Throwable e)
									{
										helper.helper.reportError(e);
									}
								}
								final ComponentSubscriber addListener = new ComponentSubscriber<>(
										new CollectionAddCallback(EventDispatcher2.this, EventDispatcher2.this, responseDataList, requestOverridesListener)
								);
								final SensorBatch commandAcceptor = new SensorBatch(
										1,
										responseDataList,
										addListener
								);
								// Same as !(isStopped() && isStarted()): the batch is dropped only
								// when both are true.
								if (!isStopped() || !isStarted())
								{
									dispatcher.dispatch(commandAcceptor);
								}
							}
							((Set) registeredListeners).add(eventRegistration);
						}
						else
						{
							dispatch(responseDataList, requestOverridesListener);
						}
					}
					else if (version == 2)
					{
						EventRegistration eventRegistration = command.indexes;
						// Without an EventRegistration the given items are sent through
						// scheduleSend; with one, the rows stored for that owner are sent instead.
						if (eventRegistration == null)
						{
							scheduleSend(command.items, command.entries);
						}
						else
						{
							final ComponentSubscriber reqListener = command.entries;
							GeofenceDbHelper helper = eventDb;
							String listenerName = eventRegistration.owner.getClass().getName();
							Collection responseDataList;
							synchronized (helper)
							{
								// Matches the listener_name column against exactly one value, the
								// owner's class name.
								responseDataList = helper.queryGeofences("listener_name", Collections.singletonList(listenerName));
							}
							final ComponentSubscriber acceptanceListener = new ComponentSubscriber<>(
									new CollectionDispatchCallback(EventDispatcher2.this, EventDispatcher2.this, responseDataList, reqListener)
							);
							final SensorBatch commandAcceptor = new SensorBatch(
									2,
									responseDataList,
									acceptanceListener
							);
							if (!isStopped() || !isStarted())
							{
								dispatcher.dispatch(commandAcceptor);
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void onCreate()
	{
		// Registrations from an earlier run are dropped before the subscribers are registered and
		// start runs.
		registeredListeners.clear();
		dispatcher.register(KeyedBundle.class, configSubscriber);
		dispatcher.register(ConfigSnapshot2.class, requestSubscriber);
		start();
	}

	@Override
	public void onReset()
	{
		GeofenceDbHelper helper = eventDb;
		Collection<SensorSnapshot> responseDataList;
		synchronized (helper)
		{
			Cursor cursor = null;
			try
			{
				// Reads every row of the geofence table; a failure is reported and treated as an
				// empty list, so scheduleSend still runs.
				cursor = helper.openDatabase().query(FallbackStrings.geofenceTableName());
				responseDataList = GeofenceDbHelper.readGeofences(cursor);
			}
			catch (Throwable e)
			{
				helper.helper.reportError(e);
				responseDataList = null;
			}
			finally
			{
				// The cursor is closed and the helper released whether or not the read succeeded.
				if (cursor != null)
				{
					cursor.close();
				}
				helper.helper.release();
			}
			if (responseDataList == null)
			{
				responseDataList = new ArrayList<>();
			}
		}
		// Resends all stored snapshots with no acceptance listener attached.
		scheduleSend(responseDataList, null);
	}

	@Override
	public void pause()
	{
		super.pause();
		dispatcher.unregister("zM");
		dispatcher.subscribe(KeyedBundle.class, configSubscriber);
		dispatcher.subscribe(ConfigSnapshot2.class, requestSubscriber);
		// Recomputed on every pause from isAvailable, which is a different check from the isActive
		// test inside the request handler.
		enabled = AvailabilityChecker.isAvailable(CoreUtils.appContext);
	}

	@Override
	public void onRelease()
	{

	}


	/**
	 * Wraps the snapshots in a kind 2 SensorBatch whose callback receives both the list and the
	 * caller's listener; nothing is dispatched when isStopped() and isStarted() are both true.
	 */
	public void scheduleSend
			(Collection<SensorSnapshot> responseDataList, ComponentSubscriber<ScanBatch> acceptanceListener)
	{
		final ComponentSubscriber acceptanceListener1 = new ComponentSubscriber<>(
				new CollectionDispatchCallback(EventDispatcher2.this, EventDispatcher2.this, responseDataList, acceptanceListener)
		);
		final SensorBatch commandAcceptor = new SensorBatch(
				2,
				responseDataList,
				acceptanceListener1
		);
		if (isStopped() && isStarted())
		{
			return;
		}
		dispatcher.dispatch(commandAcceptor);
	}

	/**
	 * Answers the listener, if there is one, with a single default Status batch, then deletes the
	 * given snapshots from the database; the delete still runs when the status dispatch is
	 * skipped.
	 */
	public final void dispatch
			(final Collection<SensorSnapshot> responseDataList, final ComponentSubscriber<ScanBatch> requestOverridesListener)
	{
		if (requestOverridesListener != null)
		{
			final Status replayMsg =
					Status.ofDefault();
			final List subscribers = Collections.singletonList(requestOverridesListener);
			if (!isStopped() || !isStarted())
			{
				dispatcher.dispatchBatch(replayMsg, subscribers);
			}
		}
		if (responseDataList != null)
		{
			eventDb.deleteGeofences(responseDataList);
		}
	}

	/**
	 * Carries the constructor inputs; gate is assigned directly and stays null if it is never set.
	 */
	public static class EventDispatcherDependencies
	{
		public final Context context;
		public final EventDispatcher taskRunner;
		public LocationPolicy gate;

		public EventDispatcherDependencies(final Context context, final EventDispatcher taskRunner)
		{
			this.context = context;
			this.taskRunner = taskRunner;
		}

		public static LocationPolicy getGate(EventDispatcherDependencies dependencies)
		{
			return dependencies.gate;
		}

		public static Context getContext(EventDispatcherDependencies dependencies)
		{
			return dependencies.context;
		}

		public static EventDispatcher getTaskRunner(EventDispatcherDependencies dependencies)
		{
			return dependencies.taskRunner;
		}
	}
}
