package com.alvotia.core;

public abstract class BaseHandler<T extends Event> extends WeakListener<T> {

  public BaseHandler(ErrorReportingBase baseManager) {
    super(baseManager);
  }

  @Override public void onError(Status status) {
    // No-op by default.
  }
}
