package com.alvotia.core;

/**
 * Represents a handle to a request being executed asynchronously. If a request is either scheduled or executing,
 * {@link #cancel()} can be used to cancel it.
 */
public final class RequestHandle<T>
{
  public final Request<T>     callback;
  public       BaseResponseHandler task;
  public       RunState           state;

  /**
   * Constructs a new handle with the given request callback.
   */
  public RequestHandle(Request<T> callback)
  {
    this.callback = callback;
  }

  public synchronized void markRunning()
  {
    if (state != RunState.CANCELED)
    {
      state = RunState.RUNNING;
    }
  }

  public synchronized boolean cancel()
  {
    boolean canceled        = state != RunState.CANCELED && state != RunState.FINISHED;
    boolean finished = canceled;
    if (finished)
    {
      synchronized (this)
      {
        if (state != RunState.CANCELED)
        {
          state = RunState.FINISHED;
        }
        if ((task != null) && (task.state != RunState.FINISHED))
        {
          task.state = RunState.CANCELED;
        }
      }
    }
    return canceled;
  }
}
