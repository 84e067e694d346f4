package com.alvotia.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoCollector2 implements Marker4 {
    public final PackageSource packageApi;
    public final StoreProvider storeProvider;
    public final KeyValueStore keyValueStore;
    public final AppInfoStore appInfoStore;
    public final AtomicReference<ScanSnapshot> cache;

    public AppInfoCollector2(Builder builder) {
        this.packageApi = Builder.getStore(builder);
        this.storeProvider = Builder.getDeviceInfo(builder);
        this.keyValueStore = Builder.getFlags(builder);
        this.appInfoStore = Builder.getAppInfoStore(builder);
        this.cache = new AtomicReference((Object)null);
    }

    public final boolean isEnabled() {
        return this.keyValueStore.getBoolean(StringConstants10.fileDigestEnabled, true);
    }

    public ScanSnapshot collect() {
        Long lastUpdateTime = this.packageApi.getLastUpdateTime();
        Long firstInstallTime = this.packageApi.getFirstInstallTime();
        CacheKey cacheKey = this.storeProvider.getDataStore();
        String packageName = this.packageApi.getPackageName();
        String installerPackage = this.packageApi.getInstallerPackage();
        String version = this.packageApi.getVersion();
        Integer sdkVersion = StringUtils.SDK_VERSION;
        PackageDetails currentApp = this.packageApi.getCurrentApp();
        String versionName;
        Long installTime;
        if (currentApp != null) {
            versionName = currentApp.versionName;
            installTime = currentApp.firstInstallTime;
        } else {
            installTime = null;
            versionName = null;
        }

        ScanSnapshot.Builder builder = new ScanSnapshot.Builder();
        builder.timestamp = lastUpdateTime;
        builder.duration = firstInstallTime;
        builder.ssid = packageName;
        builder.bssid = installerPackage;
        builder.level = installTime;
        builder.capabilities = versionName;
        builder.venueName = version;
        builder.key = cacheKey;
        builder.count = sdkVersion;
        if (this.isEnabled()) {
            ScanSnapshot previous = this.cache.get();
            if (previous == null) {
                previous = this.appInfoStore.getCurrentAppInfo();
            }
            Long fileDigest = previous != null ? previous.frequency : null;
            Long fileSize = previous != null ? previous.rssi : null;

            if (this.shouldUpdateCache(previous, builder.timestamp, builder.count)) {
                File dataDir = this.packageApi.getDataDir();
                fileDigest = null;
                if (dataDir != null) {
                    InputStream is = null;
                    try {
                        // checksum of the file, computed through a class loaded by name
                        Object digest = Class.forName(ReflectionNames.checksumClass).newInstance();
                        is = new FileInputStream(dataDir);
                        byte[] buffer = new byte[8192];

                        int read;
                        do {
                            read = is.read(buffer);
                            if (read > 0) {
                                digest.getClass().getMethod(ReflectionNames.updateMethod, buffer.getClass(), Integer.TYPE, Integer.TYPE).invoke(digest, buffer, 0, read);
                            }
                        } while(read != -1);

                        fileDigest = (Long)digest.getClass().getMethod(ReflectionNames.valueMethod).invoke(digest);
                    } catch (Throwable e) {
                        fileDigest = null;
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }

                    }
                }
                fileSize = dataDir != null ? Long.valueOf(dataDir.length()) : null;
            }

            builder.frequency = fileDigest;
            builder.rssi = fileSize;
        }

        if (this.keyValueStore.getBoolean(StringConstants10.identifierFetchEnabled, false)) {
            ScanSnapshot cached = this.cache.get();
            String deviceIdentifier;
            if (cached == null || (deviceIdentifier = cached.label) == null) {
                deviceIdentifier = null;
                try {
                    CountDownLatch latch = new CountDownLatch(1);
                    AtomicReference atomicReference = new AtomicReference((Object)null);

                    this.packageApi.registerListener(new ResultCallback6(this, atomicReference, latch));

                    latch.await(this.keyValueStore.getLong(StringConstants10.identifierFetchTimeout, ONE_SECOND_MILLIS), TimeUnit.MILLISECONDS);
                    deviceIdentifier = (String)atomicReference.get();

                } catch (Throwable e) {
                    // the identifier stays null when it cannot be fetched
                }
            }
            builder.label = deviceIdentifier;
        }

        ScanSnapshot snapshot = new ScanSnapshot(builder);
        this.cache.set(snapshot);

        // persist the snapshot; one that cannot be serialized clears the stored copy
        AppInfoStore store = this.appInfoStore;
        String json;
        PrefsManager.PrefsEditor editor;
        try {
            String cacheKeyId;
            String cacheKeyName;
            Integer cacheKeyVersion;
            CacheKey snapshotKey = snapshot.key;
            if (snapshotKey != null) {
                cacheKeyId = snapshotKey.label;
                cacheKeyName = snapshotKey.code;
                cacheKeyVersion = snapshotKey.count;
            } else {
                cacheKeyName = null;
                cacheKeyVersion = null;
                cacheKeyId = null;
            }
            JSONObject object = new JSONObject();
            try {
                object.put(AppInfoKeys.LAST_UPDATE_TIME, snapshot.timestamp);
                object.put(AppInfoKeys.FIRST_INSTALL_TIME, snapshot.durationMillis);
                object.put(AppInfoKeys.PACKAGE_NAME, snapshot.ssid);
                object.put(AppInfoKeys.INSTALLER_PACKAGE, snapshot.bssid);
                object.put(AppInfoKeys.FILE_DIGEST, snapshot.frequency);
                object.put(AppInfoKeys.FILE_SIZE, snapshot.rssi);
                object.put(AppInfoKeys.CURRENT_APP_INSTALL_TIME, snapshot.level);
                object.put(AppInfoKeys.CURRENT_APP_VERSION_NAME, snapshot.capabilities);
                object.put(AppInfoKeys.VERSION, snapshot.venueName);
                object.put(AppInfoKeys.DEVICE_IDENTIFIER, snapshot.label);
                object.put(AppInfoKeys.CACHE_KEY_ID, cacheKeyId);
                object.put(AppInfoKeys.CACHE_KEY_NAME, cacheKeyName);
                object.put(AppInfoKeys.CACHE_KEY_VERSION, cacheKeyVersion);
                object.put(AppInfoKeys.SDK_VERSION, snapshot.count);
            } catch (JSONException e) {
                throw new SerializationException("Failed to parse json: " + e.getMessage(), e);
            }
            json = object.toString();
            editor = store.getStorage();
        } catch (SerializationException e) {
            store.getStorage().remove2("curr_app_info").commit();
            return snapshot;
        }
        editor.putString("curr_app_info", json).commit();
        return snapshot;
    }



    private boolean shouldUpdateCache(ScanSnapshot previous, Long currentLastUpdate, Integer currentSdkVersion) {
        return this.isEnabled() && (previous == null || previous.frequency == null || previous.timestamp == null || !previous.timestamp.equals(currentLastUpdate) || previous.count == null || !previous.count.equals(currentSdkVersion));
    }

    public static final long ONE_SECOND_MILLIS;

    static {
        ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    }

    public static class Builder {
        public PackageSource store;
        public StoreProvider deviceInfo;
        public KeyValueStore flags;
        public AppInfoStore appInfoStore;

        public Builder() {
        }

        public static PackageSource getStore(Builder builder) {
            return builder.store;
        }

        public static StoreProvider getDeviceInfo(Builder builder) {
            return builder.deviceInfo;
        }

        public static KeyValueStore getFlags(Builder builder) {
            return builder.flags;
        }

        public static AppInfoStore getAppInfoStore(Builder builder) {
            return builder.appInfoStore;
        }

        public Builder setStore(PackageSource store) {
            this.store = store;
            return this;
        }

        public Builder setDeviceInfo(StoreProvider deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public Builder setFlags(KeyValueStore flags) {
            this.flags = flags;
            return this;
        }

        public Builder setAppInfoStore(AppInfoStore appInfoStore) {
            this.appInfoStore = appInfoStore;
            return this;
        }

        public AppInfoCollector2 build() {
            return new AppInfoCollector2(this);
        }

    }
}
