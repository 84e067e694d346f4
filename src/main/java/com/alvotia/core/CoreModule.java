package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

public class CoreModule extends LogCategories.LogCategory
{

  //------------------------------------------ Constructors --------------------------------------------------------------------------------

  public CoreModule(String outerName, LogCategories.LogCategory... subFeatures)
  {
    super(outerName, subFeatures, null);
  }

  //------------------------------------------ LogCategories.LogCategory Methods --------------------------------------------------------------

  @Override
  public void onStart(Context context, AlvotiaOptions options)
  {
    EventBus.getLocationService().start();
    StatusListener eventTracker;
    try {
      eventTracker = EventBus.getComponentRegistry().getEventTracker();
    } catch (NullPointerException e) {
      eventTracker = EventBus.createStubProxy(StatusListener.class);
    }
    eventTracker.onStop();
    Refreshable taskRunner;
    try {
      taskRunner = EventBus.getComponentRegistry().getTaskRunner();
    } catch (NullPointerException e) {
      taskRunner = EventBus.createStubProxy(Refreshable.class);
    }
    taskRunner.refresh();
    EventBus.getStateStore().close();
    CrashReporter2 exceptionHandler;
    try {
      exceptionHandler = EventBus.getComponentRegistry().getExceptionHandler();
    } catch (NullPointerException e) {
      exceptionHandler = EventBus.createStubProxy(CrashReporter2.class);
    }
    exceptionHandler.setExceptionHandler(new Thread.UncaughtExceptionHandler()
    {
      @Override
      public void uncaughtException(Thread thread, Throwable throwable) {
        EventBus.getDeviceInfo().log(tag, throwable, LogCategories.DIAGNOSTIC);
      }
    });
  }

  @Override
  public void onInit(Context context, AlvotiaOptions options)
  {
    EventBus.getLocationService().stop();
    Notifier handler;
    try {
      handler = EventBus.getComponentRegistry().getHandler();
    } catch (NullPointerException e) {
      handler = EventBus.createStubProxy(Notifier.class);
    }
    handler.onReady();
  }

  //------------------------------------------------------------------------------------------------------------------------------------
}
