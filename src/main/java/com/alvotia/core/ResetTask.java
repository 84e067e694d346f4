/*
 * Runnable that, only if the coordinator has started, clears its session and starts it again.
 */
package com.alvotia.core;

public class ResetTask implements Runnable {
	public final SessionCoordinator session;

	public ResetTask(SessionCoordinator session) {
		this.session = session;
	}

	@Override
	public void run() {
		if (session.isStarted()) {
			session.session = null;
			session.start();
		}
	}
}
