/*
 * On run, refreshes the owner's worker settings. Only when the TimedData carries data does it save
 * that data as remote config on the tracker and dispatch it wrapped in a KeyWrapper. The refresh
 * happens even for an event without data, and the save always precedes the dispatch.
 */
package com.alvotia.core;

public class SessionCloseTask implements Runnable
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final TimedData event;
  public final TrackerService owner;

  //--------------------------------- Constructors -------------------------------------------------------------------

  public SessionCloseTask(TrackerService owner, TimedData event)
  {
    this.owner = owner;
    this.event = event;
  }

  //------------------------------- Runnable Methods -----------------------------------------------------------------

  @Override
  public void run()
  {
    owner.worker.refreshSettings();
    if (event.data != null) {
      owner.tracker.saveRemoteConfig(event);
      owner.executor.dispatch(new KeyWrapper(event));
    }
  }

  //------------------------------------------------------------------------------------------------------------------
}
