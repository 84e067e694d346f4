/*
 * Log-category module that drives core startup. onStart starts the location service, calls onStop
 * on the event tracker, refreshes the task runner and collects the state store. It then installs
 * an uncaught-exception handler that logs to the diagnostic category. onInit cancels the location
 * service and calls onReady on the handler. Each component comes from the component registry, with
 * a stub proxy of the same interface as fallback.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

public class CoreModule extends LogCategories.LogCategory
{

  //------------------------------------------ Constructors --------------------------------------------------------------------------------

  public CoreModule(String outerName, LogCategories.LogCategory... subFeatures)
  {
    super(outerName, subFeatures);
  }

  //------------------------------------------ LogCategories.LogCategory Methods --------------------------------------------------------------

  @Override
  public void onStart(Context context, AlvotiaOptions options)
  {
    EventBus2.getLocationService().start();
    StatusListener eventTracker;
    try {
      eventTracker = EventBus2.getComponentRegistry().getEventTracker();
    } catch (NullPointerException e) {
      // When the lookup throws NullPointerException, a stub from createStubProxy stands in, so the
      // later calls still run instead of aborting startup; each lookup below is guarded the same
      // way.
      eventTracker = EventBus2.createStubProxy(StatusListener.class);
    }
    eventTracker.onStop();
    Refreshable taskRunner;
    try {
      taskRunner = EventBus2.getComponentRegistry().getTaskRunner();
    } catch (NullPointerException e) {
      taskRunner = EventBus2.createStubProxy(Refreshable.class);
    }
    taskRunner.refresh();
    EventBus2.getStateStore().collect();
    CrashReporter2 exceptionHandler;
    try {
      exceptionHandler = EventBus2.getComponentRegistry().getExceptionHandler();
    } catch (NullPointerException e) {
      exceptionHandler = EventBus2.createStubProxy(CrashReporter2.class);
    }
    exceptionHandler.setExceptionHandler(new Thread.UncaughtExceptionHandler()
    {
      @Override
      public void uncaughtException(Thread thread, Throwable throwable) {
        EventBus2.getDeviceInfo().log(LogCategories.tag, throwable, LogCategories.DIAGNOSTIC);
      }
    });
  }

  @Override
  public void onInit(Context context, AlvotiaOptions options)
  {
    EventBus2.getLocationService().cancel();
    Notifier handler;
    try {
      handler = EventBus2.getComponentRegistry().getHandler();
    } catch (NullPointerException e) {
      handler = EventBus2.createStubProxy(Notifier.class);
    }
    handler.onReady();
  }

  //------------------------------------------------------------------------------------------------------------------------------------
}
