/*
 * When the session holds a timer, cancels that timer's inner request and installs a new one from
 * Session.scheduleRetry. When it holds settings, forwards their level and count to the network's
 * onEvent. It then registers the event subscriber for KeyedBundle and calls Session.finishUpdate,
 * in that order.
 */
package com.alvotia.core;

public class CleanupTask implements Runnable {

    public final Session session;

    public CleanupTask(Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        DelayedRequest updateTimerRequest = session.timer;
        if (updateTimerRequest != null) {
            if (updateTimerRequest.request != null) {
                updateTimerRequest.request.cancel();
            }

            this.session.timer = Session.scheduleRetry(session);
        }

        Snapshot4 oldSettings = session.settings;
        if (oldSettings != null) {
            session.network.onEvent(oldSettings.level);
            session.network.onEvent(oldSettings.count);
        }

        session.scheduler.register(KeyedBundle.class, session.eventSubscriber);
        Session.finishUpdate(session);
    }
}
