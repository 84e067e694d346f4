package com.alvotia.core;

import java.lang.reflect.Proxy;

public class EventBus2 {
    public static final String TAG = CoreUtils.buildTag(EventBus2.class);
    public static final String REGISTRY_KEY = "O3ZAK57D3:0ORMMJ58Z";

    public static ResultCallback4 getConfigService() {
        try {
            return getComponentRegistry().getStorage();
        } catch (NullPointerException e) {
            return createStubProxy(ResultCallback4.class);
        }
    }

    public static TokenSource getEventService() {
        try {
            return getComponentRegistry().getConfig();
        } catch (NullPointerException e) {
            return createStubProxy(TokenSource.class);
        }
    }

    public static EventDispatcher getDispatcherService() {
        try {
            return getComponentRegistry().getLogger();
        } catch (NullPointerException e) {
            return createStubProxy(EventDispatcher.class);
        }
    }

    public static StoreProvider getNetworkClient() {
        try {
            return getComponentRegistry().getBatteryMonitor();
        } catch (NullPointerException e) {
            return createStubProxy(StoreProvider.class);
        }
    }

    public static ResultListener getStorage() {
        try {
            return getComponentRegistry().getWifi();
        } catch (NullPointerException e) {
            return createStubProxy(ResultListener.class);
        }
    }

    public static ComponentProvider getComponentRegistry() {
        return (ComponentProvider) StringLookup.lookup(REGISTRY_KEY);
    }

    public static PackageSource getSessionStore() {
        try {
            return ((ComponentRegistry3) getComponentRegistry().getContext()).cache;
        } catch (NullPointerException e) {
            return createStubProxy(PackageSource.class);
        }
    }

    public static Listener2 getUserService() {
        try {
            return getComponentRegistry().getSession();
        } catch (NullPointerException e) {
            return createStubProxy(Listener2.class);
        }
    }

    public static RequestInterceptor getAnalyticsService() {
        try {
            return getComponentRegistry().getNetwork();
        } catch (NullPointerException e) {
            return createStubProxy(RequestInterceptor.class);
        }
    }

    public static EventLogger getDeviceInfo() {
        try {
            return getComponentRegistry().getDatabase();
        } catch (NullPointerException e) {
            return createStubProxy(EventLogger.class);
        }
    }

    public static EventSource getPermissions() {
        try {
            return getComponentRegistry().getPermissions();
        } catch (NullPointerException e) {
            return createStubProxy(EventSource.class);
        }
    }

    public static RequestSender getLocationService() {
        try {
            return getComponentRegistry().getCrypto();
        } catch (NullPointerException e) {
            return createStubProxy(RequestSender.class);
        }
    }

    public static CgroupReader getSensorService() {
        try {
            return getComponentRegistry().getFeatures();
        } catch (NullPointerException e) {
            return createStubProxy(CgroupReader.class);
        }
    }

    public static CrashReporter2 getMetricsService() {
        try {
            return getComponentRegistry().getExceptionHandler();
        } catch (NullPointerException e) {
            return createStubProxy(CrashReporter2.class);
        }
    }

    public static ConsentManager2 getRequestQueue() {
        try {
            return getComponentRegistry().getConsent();
        } catch (NullPointerException e) {
            return createStubProxy(ConsentManager2.class);
        }
    }

    public static Collector getStateStore() {
        try {
            return getComponentRegistry().getLifecycle();
        } catch (NullPointerException e) {
            return createStubProxy(Collector.class);
        }
    }

    public static SystemInfoProvider getHandler() {
        try {
            return getComponentRegistry().getBus();
        } catch (NullPointerException e) {
            return createStubProxy(SystemInfoProvider.class);
        }
    }

    public static FeatureFlags2 getTracker() {
        try {
            return getComponentRegistry().getIdentity();
        } catch (NullPointerException e) {
            return createStubProxy(FeatureFlags2.class);
        }
    }

    public static Clock getEventBus() {
        try {
            return getComponentRegistry().getRegistry();
        } catch (NullPointerException e) {
            return createStubProxy(Clock.class);
        }
    }

    public static ProviderHolder getNetworkMonitor() {
        try {
            return getComponentRegistry().getDeviceInfo();
        } catch (NullPointerException e) {
            return createStubProxy(ProviderHolder.class);
        }
    }

    public static KeyValueStore getSettings() {
        try {
            return getComponentRegistry().getCache();
        } catch (NullPointerException e) {
            return createStubProxy(KeyValueStore.class);
        }
    }

    public static ThrowingAction getSignalService() {
        try {
            return getComponentRegistry().getClock();
        } catch (NullPointerException e) {
            return createStubProxy(ThrowingAction.class);
        }
    }

    public static <T> T createStubProxy(Class<T> className) {
        DefaultReturnHandler handler = new DefaultReturnHandler(TAG, "The SDK must be initiated before calling this method.");
        return (T) Proxy.newProxyInstance(className.getClassLoader(), new Class[]{className}, handler);
    }
}
