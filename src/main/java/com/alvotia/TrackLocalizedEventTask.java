package com.alvotia;

import com.alvotia.core.AbstractVoidTask;
import com.alvotia.core.KeyValueSet;
import com.alvotia.core.ServiceLocator;

import java.util.Map;

public class TrackLocalizedEventTask extends AbstractVoidTask {

	public final TrackEventCallback2 callback;

	public TrackLocalizedEventTask(TrackEventCallback2 trackeventcallback2)
	{
		super();
		callback = trackeventcallback2;
	}

	@Override
	public void run() {

		Map<String,String> data = callback.properties != null ? callback.properties.toMap() : null;
		KeyValueSet event = new KeyValueSet(callback.eventName,data);
		ServiceLocator.getSettingsService().onError(event);

	}




} // TrackLocalizedEventTask
