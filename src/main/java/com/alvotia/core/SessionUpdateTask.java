/*
 * Applies a screen session id to the SessionManager. The id is always dispatched first, and screen
 * changes are tracked only when restoreScreenSession is on. A changed id starts the heartbeat and
 * records a new CacheKey2 whose start and end both equal the start time, then the id becomes
 * currentScreen.
 */
package com.alvotia.core;

public class SessionUpdateTask implements Runnable
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final StateListener owner;
  public final String sessionId;

  //--------------------------------- Constructors -------------------------------------------------------------------

  public SessionUpdateTask(StateListener owner, String sessionId)
  {
    this.owner = owner;
    this.sessionId = sessionId;
  }

  //--------------------------------- Runnable Methods ---------------------------------------------------------------

  @Override
  public void run()
  {
    owner.manager.eventBus.dispatch(new StringKey(sessionId));
    SessionManager tracker = owner.manager;
    if (!tracker.restoreScreenSession) {
      return;
    }
    // A new session id closes the current session and opens a new one
    if (!sessionId.equals(tracker.currentScreen)) {
      long startTime;
      // On the first id, with no current screen, the start comes from currentSession.first. On a
      // later change, the previous screen session is dispatched with the current session, and the
      // start is the clock's now.
      if (tracker.currentScreen == null) {
        tracker.startHeartbeat();
        startTime = tracker.currentSession.first;
      } else {
        tracker.eventBus.dispatch(new Pair2(tracker.lastScreenSession, tracker.currentSession));
        tracker.startHeartbeat();
        startTime = tracker.clock.now();
      }
      tracker.lastScreenSession = new CacheKey2(sessionId, startTime, startTime);
    }
    tracker.currentScreen = sessionId;
  }

  //------------------------------------------------------------------------------------------------------------------
}
