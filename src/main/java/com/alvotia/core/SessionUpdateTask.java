package com.alvotia.core;

public class SessionUpdateTask implements Runnable
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final SessionTracker.StateListener owner;
  public final String sessionId;

  //--------------------------------- Constructors -------------------------------------------------------------------

  public SessionUpdateTask(SessionTracker.StateListener owner, String sessionId)
  {
    this.owner = owner;
    this.sessionId = sessionId;
  }

  //--------------------------------- Runnable Methods ---------------------------------------------------------------

  @Override
  public void run()
  {
    owner.outer.eventBus.post(new ScreenSessionStarted(sessionId));
    SessionTracker tracker = owner.outer;
    if (!tracker.enabled) {
      return;
    }
    // A new session id closes the current session and opens a new one
    if (!sessionId.equals(tracker.currentSessionId)) {
      long startTime;
      if (tracker.currentSessionId == null) {
        tracker.updateSnapshot();
        startTime = tracker.snapshot.timestamp;
      } else {
        tracker.eventBus.post(new ScreenSessionEnded(tracker.currentSession, tracker.snapshot));
        tracker.sessionTimer.restart();
        startTime = tracker.clock.now();
      }
      tracker.currentSession = new ScreenSession(sessionId, startTime, startTime);
    }
    tracker.currentSessionId = sessionId;
  }

  //------------------------------------------------------------------------------------------------------------------
}
