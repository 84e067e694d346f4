package com.alvotia.core;

public interface ComponentProvider extends BaseComponent
{

  //------------------------------------------ Registry Methods ----------------------------------------------------------------------------

  Sender getNetwork();

  WifiSettings getWifi();

  LifecycleTracker getLifecycle();

  Settings getSettings();

  ComponentStorage getStorage();

  CrashReporter2 getExceptionHandler();

  DeviceSignals getDeviceInfo();

  LifecycleTracker getProcessLifecycle();

  UserContext getIdentity();

  ExecutorSettings getExecutor();

  ThrowingAction getClock();

  MeasurementTracker getNetworkInfo();

  SensorComponent getSensors();

  StatusListener getEventTracker();

  PositionTracker getLocation();

  IntegrityManager getPermissions();

  ScheduledExecutor getScheduler();

  TokenSource getTokenSource();

  ConsentManager2 getConsentManager();

  ResourceCoordinator getBus();

  AccessManager getCrypto();

  Collector2 getCollector();

  ExternalInfo getBatteryMonitor();

  Refreshable getTaskRunner();

  AbstractConnectivityMonitor getFeatures();

  PollProcessor getAlarms();

  Notifier getHandler();

  Lifecycle getContext();

  EventDispatcher getEventDispatcher();

  ConfigurationClient getConfig();

  EventStreamer getTimer();

  EventLogger getLogger();

  Preferences getPreferences();

  LocationMonitor getRegistry();

  //------------------------------------------------------------------------------------------------------------------------------------
}
