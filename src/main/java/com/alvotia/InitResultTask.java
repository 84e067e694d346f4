package com.alvotia;

public class InitResultTask implements Runnable {

	public final InitCallback callback;
	public final String message;

	public InitResultTask(InitCallback initcallback, String s)
	{
		super();
		callback = initcallback;
		message = s;
	}

	@Override
	public void run() {

		// Only deliver directly when no dispatcher was registered for the listener
		if(!callback.registerListener)
		{
			// A null message reports failure, and any non-null message, even an empty one, reports
			// success.
			boolean status = message != null;
			Result<String> result = new Result<>(status, message);
			callback.listener.onResult(result);
		}

	}
} // InitResultTask
