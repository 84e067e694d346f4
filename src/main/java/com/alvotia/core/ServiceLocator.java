package com.alvotia.core;

import java.lang.reflect.Proxy;

public class ServiceLocator {
    public static final String CLASS_NAME = CoreUtils.buildTag(ServiceLocator.class);
    public static final String REGISTRY_KEY = "location_components";

    public static ComponentRegistry getEngine() {
        return (ComponentRegistry) StringLookup.lookup(REGISTRY_KEY);
    }

    public static LifecycleCallbacks getNetworkService() {
        try {
            return getEngine().getLifecycleCallbacks();
        } catch (NullPointerException e) {
            return createUninitializedProxy(LifecycleCallbacks.class);
        }
    }

    public static Listener getSettingsService() {
        try {
            return getEngine().getListener();
        } catch (NullPointerException e) {
            return createUninitializedProxy(Listener.class);
        }
    }

    public static Lifecycle3 getRiskService() {
        try {
            return getEngine().getLifecycle3();
        } catch (NullPointerException e) {
            return createUninitializedProxy(Lifecycle3.class);
        }
    }

    public static TransactionEventSink getDeviceService() {
        try {
            return getEngine().getTransactionEventSink();
        } catch (NullPointerException e) {
            return createUninitializedProxy(TransactionEventSink.class);
        }
    }

    public static AnalyticsSink getStorageService() {
        try {
            return getEngine().getAnalyticsSink();
        } catch (NullPointerException e) {
            return createUninitializedProxy(AnalyticsSink.class);
        }
    }

    public static Switchable getTokenService() {
        try {
            return getEngine().getSwitchable();
        } catch (NullPointerException e) {
            return createUninitializedProxy(Switchable.class);
        }
    }

    public static IdProvider getCryptoService() {
        try {
            return getEngine().getIdProvider();
        } catch (NullPointerException e) {
            return createUninitializedProxy(IdProvider.class);
        }
    }

    public static LocationPolicy getSessionService() {
        try {
            return getEngine().getDeviceState();
        } catch (NullPointerException e) {
            return createUninitializedProxy(LocationPolicy.class);
        }
    }

    public static LocationSource getLocationService() {
        try {
            return getEngine().getLocationSource();
        } catch (NullPointerException e) {
            return createUninitializedProxy(LocationSource.class);
        }
    }

    public static <T> T createUninitializedProxy(Class<T> serviceClass) {
        DefaultReturnHandler handler = new DefaultReturnHandler(CLASS_NAME,
                "The SDK must be initiated before calling this method.");
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class[]{serviceClass}, handler);
    }
}
