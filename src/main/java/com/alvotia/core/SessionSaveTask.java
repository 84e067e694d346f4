package com.alvotia.core;

public class SessionSaveTask implements Runnable {

    public final SessionManager.StateListener owner;

    public SessionSaveTask(SessionManager.StateListener ownerReference) {
        owner = ownerReference;
    }

    @Override
    public void run() {
        final SessionManager sm = owner.sessionManager;

        final long now = sm.clock.now();
        if (sm.restoreScreenSession && sm.lastScreenSession != null) {
            final CacheKey2 lastScreenSession = sm.lastScreenSession;
            lastScreenSession.end = now;
            try {
                String serializedSession = ObjectSerializer.serialize(lastScreenSession);
                sm.sessionStore.getRegistry().putString("KEY_LAST_SCREEN_SESSION", serializedSession).commit();
            } catch (DataException e) {
                // the session is not persisted when it can't be serialized
            }
        }
    }
}
