package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ComponentRegistry2 {

    static {
        CoreUtils.buildTag(ComponentRegistry2.class);
    }

    public static final long CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(3);
    public static final AtomicReference<ComponentRegistry2> INSTANCE = new AtomicReference<>();

    public StateSnapshot config = StateSnapshot.createNone();
    public PackageSource networkClient;
    public DatabaseCleaner sessionStore;
    public BackupTimestampReader deviceInfo;
    public StoredValueReader eventQueue;
    public final Context appContext;

    public ComponentRegistry2(Context context) {
        this.appContext = context.getApplicationContext();
        this.networkClient = new PackageInspector(appContext, SingletonHolder.getInstance());
        this.sessionStore = new DatabaseCleaner(appContext);
        this.deviceInfo = new BackupTimestampReader(appContext);
        this.eventQueue = new StoredValueReader(appContext);
    }

    public static ComponentRegistry2 getInstance(Context context) {
        ComponentRegistry2 instance = INSTANCE.get();
        if (null == instance) {
            INSTANCE.compareAndSet(null, new ComponentRegistry2(context));
            instance = INSTANCE.get();
        }
        return instance;
    }
}
