/*
 * Holds an event name and its properties. When onDone fires, it queues a TrackLocalizedEventTask
 * on the global executor through a TaskRunner builder, while onSuccess only logs a warning.
 */
package com.alvotia;

import com.alvotia.core.ApiTypes;
import com.alvotia.core.CoreUtils;
import com.alvotia.core.ResultCallback5;
import com.alvotia.core.TaskRunner;

public class TrackEventCallback2 implements ResultCallback5 {

	public final String eventName;
	public final EventProperties properties;

	public TrackEventCallback2(String eventname, EventProperties eventproperties)
	{
		eventName = eventname;
		properties = eventproperties;
	}

	/**
	 * onCancel and onDoneWithMessage are empty, so only onDone and onSuccess have any effect.
	 */
	@Override
	public void onCancel() {

	}

	@Override
	public void onDone() {

		// the default flags are read but not used
		int flags = TaskRunner.DEFAULT_FLAGS;
		TaskRunner.Builder builder = new TaskRunner.Builder();
		builder.executor = ApiTypes.GLOBAL;
		// addStep returns a builder, and build is called on that returned value rather than on the
		// original one.
		TaskRunner.Builder builder2 = builder.addStep(new TrackLocalizedEventTask(this));
		builder2.build();

	}

	@Override
	public void onDoneWithMessage(String message) {

	}
	@Override
	public void onSuccess() {
		CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
	}
}
