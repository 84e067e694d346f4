/*
 * Reports the outcome of initialization to an AlvotiaListener. onDone may register a
 * ResultDispatcher for the listener, and onDoneWithMessage posts an InitResultTask to the main
 * thread. onSuccess logs a warning and posts a Result with a false status to the listener.
 */
package com.alvotia;

import com.alvotia.core.CoreUtils;
import com.alvotia.core.EventBus2;
import com.alvotia.core.ResultCallback5;
import com.alvotia.core.ResultDispatcher;

public class InitCallback implements ResultCallback5 {

	public final AlvotiaListener listener;
	public final boolean registerListener;

	public InitCallback(boolean registerlistener, AlvotiaListener listener1)
	{
		registerListener = registerlistener;
		listener = listener1;
	}

	@Override
	public void onDone() {

		// When registerListener is true, InitResultTask later skips direct delivery, so the
		// listener hears only through this dispatcher.
		if(registerListener) {
			EventBus2.getStorage().onUpdate(new ResultDispatcher(listener, null));
		}

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onDoneWithMessage(String message) {
		Alvotia.runOnMainThread(new InitResultTask(this,message));
	}

	@Override
	public void onSuccess() {
		CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
		Alvotia.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onResult(new Result<Void>(false, null));
			}
		});
	}


}
