/*
 * Holds a PackageSource, built as a PackageInspector over the application context and the
 * SingletonHolder instance.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceHolder {
    public static final AtomicReference<ServiceHolder> instanceRef = new AtomicReference<>();

    public PackageSource storage;

    public ServiceHolder(Context context) {
        Context appContext = context.getApplicationContext();
        this.storage = new PackageInspector(appContext, SingletonHolder.getInstance());
    }
}
