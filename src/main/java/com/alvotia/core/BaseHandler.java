package com.alvotia.core;

public abstract class BaseHandler<T extends Event> extends WeakListener<T> {

  public BaseHandler(ErrorReportingBase baseManager) {
    super(baseManager);
  }

  @Override public void onEvent(Status status) {
    // No-op by default.
  }
}
