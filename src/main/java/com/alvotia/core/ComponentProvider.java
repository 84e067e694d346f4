/*
 * Extends BaseComponent with one getter per shared collaborator, so a single object can hand out
 * the network interceptor, consent manager, token source and the rest. Getter names often differ
 * from the returned type, for example getDatabase returns an EventLogger. Choose a getter by its
 * return type rather than its name.
 */
package com.alvotia.core;

public interface ComponentProvider extends BaseComponent
{

  //------------------------------------------ Registry Methods ----------------------------------------------------------------------------

  RequestInterceptor getNetwork();

  RequestSender getCrypto();

  /**
   * Returns the same type as getExecutor; the two are separate entries.
   */
  MacAlgorithm getScheduler();

  Callback7 getFinishCallback();

  FeatureFlags2 getIdentity();

  CrashReporter2 getExceptionHandler();

  Cancellable getLocation();

  MacAlgorithm getExecutor();

  EventSource getPermissions();

  Loadable getTimer();

  ThrowingAction getClock();

  Collector getLifecycle();

  TaskCallback getSettings();

  StatusListener getEventTracker();

  SystemInfoProvider getBus();

  Callback5 getCollector();

  StoreProvider getBatteryMonitor();

  TokenSource getConfig();

  ConsentManager2 getConsent();

  Clock getRegistry();

  ResultCallback4 getStorage();

  Listener2 getSession();

  ResultListener getWifi();

  Refreshable getTaskRunner();

  KeyValueStore getCache();

  ConfigProvider getContext();

  Notifier getHandler();

  Lifecycle getAlarms();

  EventDispatcher getLogger();

  CgroupReader getFeatures();

  ReportSource getPreferences();

  EventLogger getDatabase();

  Callback6 getNetworkInfo();

  ProviderHolder getDeviceInfo();

  //------------------------------------------------------------------------------------------------------------------------------------
}
