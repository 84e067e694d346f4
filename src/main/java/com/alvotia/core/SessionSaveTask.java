/*
 * Writes the current time into the last screen session and saves the session as JSON in the
 * session store. This happens only when screen-session restore is enabled and a last session
 * exists.
 */
package com.alvotia.core;

public class SessionSaveTask implements Runnable {

    public final StateListener owner;

    public SessionSaveTask(StateListener ownerReference) {
        owner = ownerReference;
    }

    @Override
    public void run() {
        final SessionManager sm = owner.manager;

        final long now = sm.clock.now();
        if (sm.restoreScreenSession && sm.lastScreenSession != null) {
            final CacheKey2 lastScreenSession = sm.lastScreenSession;
            // The time is written into the shared session object before serializing, so it stays
            // updated in memory even when serialization fails.
            lastScreenSession.second = now;
            try {
                String serializedSession = UserSession.toJson(lastScreenSession);
                sm.sessionStore.getStore().putString("KEY_LAST_SCREEN_SESSION", serializedSession).commit();
            } catch (JsonParseException e) {
                // the session is not persisted when it can't be serialized
            }
        }
    }
}
