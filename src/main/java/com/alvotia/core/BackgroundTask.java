package com.alvotia.core;

public class BackgroundTask implements Runnable {
    public final StateListener listener;

    public BackgroundTask(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.manager.sessionTimer != null) {
            listener.manager.sessionTimer.purge();

            listener.manager.sessionTimer.cancel();
        }

        listener.manager.sessionTimer = null;

        if (listener.manager.currentSession != null) {
            long now = listener.manager.clock.now();

            listener.manager.currentSession.second = now;

            if (listener.manager.restoreScreenSession && listener.manager.lastScreenSession != null) {
                // Close the last screen session and dispatch it paired with the user session
                listener.manager.lastScreenSession.second = now;
                listener.manager.eventBus.dispatch(
                        new Pair2(listener.manager.lastScreenSession, listener.manager.currentSession));
                // Clear last session screen from cache
                listener.manager.sessionStore.clearScreenSession();
            }
            listener.manager.eventBus.dispatch(new RecordKey(listener.manager.currentSession));
        }

        listener.manager.eventBus.dispatch(new StringWrapper("BACKGROUND"));
        listener.manager.sessionStore.clearUserSession();
        listener.manager.currentScreen = null;
    }
}
