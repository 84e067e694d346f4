/*
 * Runnable that starts an upload for the CollectionManager owning the given TaskCallback, passing
 * true to startUpload. EventStoreTask schedules it when an event is not stored or the store is
 * full.
 */
package com.alvotia.core;

public class RunnableTrigger implements Runnable
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final CollectionManager.TaskCallback owner;

  //------------------------------- Constructors ---------------------------------------------------------------------

  public RunnableTrigger(CollectionManager.TaskCallback parent)
  {
    owner = parent;
  }

  //------------------------------- Runnable Methods -----------------------------------------------------------------

  @Override
  public void run()
  {
    CollectionManager.startUpload(owner.outer, true);
  }

  //------------------------------------------------------------------------------------------------------------------
}
