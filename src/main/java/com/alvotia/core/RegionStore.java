package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RegionStore {

    public static final AtomicReference<RegionStore> instance = new AtomicReference<>();

    public final ReadWriteLock lock;
    public String regionSource;
    public SnapshotData region;
    public String regionLabel;

    public RegionStore() {
        this.region = SnapshotData.create();
        this.regionLabel = null;
        this.regionSource = null;
        this.lock = new ReentrantReadWriteLock();
    }

    public static RegionStore getInstance() {
        RegionStore regionStore = instance.get();
        if (regionStore != null) {
            return regionStore;
        }
        instance.compareAndSet(null, new RegionStore());
        return instance.get();
    }

    public boolean isGlobal() {
        String str;
        try {
            lock.readLock().lock();
            return this.regionLabel == null || (str = this.regionLabel) == null || str.equals("global");
        } finally {
            lock.readLock().unlock();
        }
    }

    public String getRegionSource() {
        try {
            lock.readLock().lock();
            return this.regionSource;
        } finally {
            lock.readLock().unlock();
        }
    }

    public void initialize(Context applicationContext) {
        try {
            lock.writeLock().lock();
            if (this.regionLabel != null) {
                return;
            }
            PrefsManager remotePrefs = new PrefsManager(applicationContext, "com.alvotia.infra.prefs");
            String persistedRegion = openPrefs(remotePrefs, "").getString("region.label");
            if (persistedRegion != null) {
                this.regionLabel = persistedRegion;
                return;
            }
            PrefsManager storedPrefs = new PrefsManager(applicationContext, "SDK_SHARED_PREFERENCES");
            String stored = openPrefs(storedPrefs, "").getString(Constants.REGION_KEY);
            PrefsManager globalPrefs = new PrefsManager(applicationContext, "com.alvotia.prefs");
            String remote = openPrefs(globalPrefs, "").getString(Constants.REGION_KEY);
            if (!(stored == null || remote != null)) {
                openPrefs(remotePrefs, "").putString("region.label", "").commit();
                this.regionLabel = "";
                SnapshotData.Builder builder2 = new SnapshotData.Builder();
                builder2.token = stored;
                builder2.active = Boolean.FALSE;
                this.region = new SnapshotData(builder2);
            } else if (stored == null && remote != null) {
                openPrefs(remotePrefs, "").putString("region.label", "global").commit();
                this.regionLabel = "global";
                SnapshotData.Builder builder3 = new SnapshotData.Builder();
                builder3.label = remote;
                builder3.active = Boolean.TRUE;
                this.region = new SnapshotData(builder3);
            } else if (stored == null) {
                openPrefs(remotePrefs, "").putString("region.label", "global").commit();
                this.regionLabel = "global";
                SnapshotData.Builder builder4 = new SnapshotData.Builder();
                builder4.active = Boolean.TRUE;
                this.region = new SnapshotData(builder4);
            } else {
                String legacyJson = storedPrefs.openPrefs("com.inlocomedia.android.common.config.remote.RemoteConfigStorage").getString("remote_config");
                Long legacyUpdate = null;
                if (legacyJson != null) {
                    try {
                        legacyUpdate = CoreUtils.parseStateFromString(legacyJson).timestamp;
                    } catch (JsonParseException e) {
                        legacyUpdate = null;
                    }
                }
                String globalJson = globalPrefs.openPrefs("com.alvotia.core.config.remote.RemoteConfigStorage").getString("remote_config");
                Long globalUpdate = null;
                if (globalJson != null) {
                    try {
                        globalUpdate = CoreUtils.parseStateFromString(globalJson).timestamp;
                    } catch (JsonParseException e) {
                    }
                }
                if (legacyUpdate != null && globalUpdate != null) {
                    if (legacyUpdate > globalUpdate) {
                        openPrefs(remotePrefs, "").putString("region.label", "").commit();
                        this.regionLabel = "";
                        SnapshotData.Builder builder5 = new SnapshotData.Builder();
                        builder5.label = remote;
                        builder5.startTime = globalUpdate;
                        builder5.token = stored;
                        builder5.endTime = legacyUpdate;
                        builder5.active = Boolean.FALSE;
                        this.region = new SnapshotData(builder5);
                        this.regionSource = "global";
                        return;
                    }
                    openPrefs(remotePrefs, "").putString("region.label", "global").commit();
                    this.regionLabel = "global";
                    SnapshotData.Builder builder6 = new SnapshotData.Builder();
                    builder6.label = remote;
                    builder6.startTime = globalUpdate;
                    builder6.token = stored;
                    builder6.endTime = legacyUpdate;
                    builder6.active = Boolean.TRUE;
                    this.region = new SnapshotData(builder6);
                } else if (legacyUpdate != null) {
                    openPrefs(remotePrefs, "").putString("region.label", "").commit();
                    this.regionLabel = "";
                    SnapshotData.Builder builder7 = new SnapshotData.Builder();
                    builder7.label = remote;
                    builder7.token = stored;
                    builder7.endTime = legacyUpdate;
                    builder7.active = Boolean.FALSE;
                    this.region = new SnapshotData(builder7);
                    this.regionSource = "global";
                    return;
                } else {
                    openPrefs(remotePrefs, "").putString("region.label", "global").commit();
                    this.regionLabel = "global";
                    SnapshotData.Builder builder8 = new SnapshotData.Builder();
                    builder8.label = remote;
                    builder8.startTime = globalUpdate;
                    builder8.token = stored;
                    builder8.active = Boolean.TRUE;
                    this.region = new SnapshotData(builder8);
                }
                this.regionSource = "";
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final PrefsManager.PrefsEditor openPrefs(PrefsManager prefs, String path) {
        try {
            return prefs.openPrefs(path);
        } catch (IllegalArgumentException e) {
            return prefs.openPrefs(path);
        }
    }
}
