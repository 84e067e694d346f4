/*
 * Startup category whose two lifecycle hooks drive engine components fetched from ServiceLocator.
 * Each component is looked up through getEngine(). If that lookup throws NullPointerException, an
 * uninitialized proxy for the same interface is used instead, so the call that follows still runs.
 * onInit then starts the storage service only when the token service reports itself enabled.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

public class StartupTask2 extends LocationCategories.Category {

  public StartupTask2(String str, LocationCategories.Category... categoryArr) {
    super(str, categoryArr);
  }

  @Override
  public void onInit(Context context, AlvotiaOptions options) {
    String tag = ServiceLocator.CLASS_NAME;
    Callback3 callback3;
    try {
      // Init order is Callback3.onComplete, ResultCallbacks.onFailure, Lifecycle4.prepare,
      // Callback2.onFinished, and then the token check. Each lookup has its own fallback, so one
      // failing fetch does not skip the others.
      callback3 = ServiceLocator.getEngine().getCallback3();
    } catch (NullPointerException unused) {
      callback3 = ServiceLocator.createUninitializedProxy(Callback3.class);
    }
    callback3.onComplete();
    ResultCallbacks resultCallbacks;
    try {
      resultCallbacks = ServiceLocator.getEngine().getResultCallbacks();
    } catch (NullPointerException unused) {
      resultCallbacks = ServiceLocator.createUninitializedProxy(ResultCallbacks.class);
    }

    resultCallbacks.onFailure();
    Lifecycle4 session;
    try {
      session = ServiceLocator.getEngine().getLifecycle4();
    } catch (NullPointerException unused) {
      session = ServiceLocator.createUninitializedProxy(Lifecycle4.class);
    }

    session.prepare();
    Callback2 callback2;
    try {
      callback2 = ServiceLocator.getEngine().getCallback2();
    } catch (NullPointerException unused) {
      callback2 = ServiceLocator.createUninitializedProxy(Callback2.class);
    }

    callback2.onFinished();
    // Runs after the four component calls, so storage starts only once they have returned.
    if (ServiceLocator.getTokenService().isEnabled()) {
      ServiceLocator.getStorageService().start();
    }

  }


  @Override
  public void onStart(Context context, AlvotiaOptions options) {
    String tag = ServiceLocator.CLASS_NAME;
    ResultCallbacks resultCallbacks;
    try {
      // onStart calls ResultCallbacks.onComplete, CollectorCallback.dispose, Lifecycle4.release,
      // Action2.run and Action.execute in that order, and each one is fetched with the same proxy
      // fallback.
      resultCallbacks = ServiceLocator.getEngine().getResultCallbacks();
    } catch (NullPointerException unused) {
      resultCallbacks = ServiceLocator.createUninitializedProxy(ResultCallbacks.class);
    }

    resultCallbacks.onComplete();
    CollectorCallback collectorCallback;
    try {
      collectorCallback = ServiceLocator.getEngine().getCollectorCallback();
    } catch (NullPointerException unused) {
      collectorCallback = ServiceLocator.createUninitializedProxy(CollectorCallback.class);
    }

    collectorCallback.dispose();
    Lifecycle4 session;
    try {
      session = ServiceLocator.getEngine().getLifecycle4();
    } catch (NullPointerException unused) {
      session = ServiceLocator.createUninitializedProxy(Lifecycle4.class);
    }

    session.release();
    Action2 action2 = null;
    try {
      action2 = ServiceLocator.getEngine().getAction2();
    } catch (NullPointerException unused) {
      action2 = ServiceLocator.createUninitializedProxy(Action2.class);
    }

    action2.run();
    Action action = null;
    try {
      action = ServiceLocator.getEngine().getAction();
    } catch (NullPointerException unused) {
      action = ServiceLocator.createUninitializedProxy(Action.class);
    }

    action.execute();
  }

}
