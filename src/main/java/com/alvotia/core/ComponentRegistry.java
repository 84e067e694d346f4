package com.alvotia.core;

public interface ComponentRegistry extends SdkMarker {

    CollectorCallback getCollectorCallback();

    Action getAction();

    ResultCallbacks getResultCallbacks();

    LocationSource getLocationSource();

    IdProvider getIdProvider();

    LocationPolicy getDeviceState();

    LifecycleCallbacks getLifecycleCallbacks();

    Lifecycle2 getLifecycle2();

    TransactionEventSink getTransactionEventSink();

    Action2 getAction2();

    Lifecycle3 getLifecycle3();

    Listener getListener();

    Heartbeat getHeartbeat();

    ConfigProvider getConfigProvider();

    Notifier getNotifier();

    Callback3 getCallback3();

    Switchable getSwitchable();

    Lifecycle4 getLifecycle4();

    AnalyticsSink getAnalyticsSink();

    Callback2 getCallback2();

    EventLogger2 getEventLogger2();

    WifiState getWifiState();
}
