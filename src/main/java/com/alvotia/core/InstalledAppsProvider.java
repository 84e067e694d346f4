package com.alvotia.core;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class InstalledAppsProvider {

    public static final long CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(5);

    public final PackageSource packageRepository;
    public final Clock clock;
    public final KeyValueStore settings;

    public List<DeviceSignals2> cachedApps;
    public long lastUpdated;

    public InstalledAppsProvider(PackageSource pm, Clock clock, KeyValueStore settings) {
        this.packageRepository = pm;
        this.clock = clock;
        this.settings = settings;
    }

    public synchronized List<DeviceSignals2> getInstalledApps() {
        long ttl = settings.getLong(StringConstants10.APPS_CACHE_TTL, CACHE_TTL_MS);
        if (AttributeMap.isOlderThan(lastUpdated, clock.now(), ttl)) {
            List<PackageDetails> apps = packageRepository.listAppsFiltered(true, true, 0);
            if (apps == null) {
                return null;
            }
            List<PackageDetails> validApps = new ArrayList<>();
            for (PackageDetails app : apps) {
                if (isAppTrustedForAnalytics(app)) {
                    validApps.add(app);
                }
            }
            List<PackageDetails> attackerApps = new ArrayList<>();
            for (PackageDetails app : validApps) {
                if (isAppTrustedForCloaking(app)) {
                    attackerApps.add(app);
                }
            }
            List<DeviceSignals2> result = new ArrayList<>();
            for (PackageDetails app : attackerApps) {
                DeviceSignals2 appMetrics = extractAppMetrics(app);
                if (appMetrics != null) {
                    result.add(appMetrics);
                }
            }
            cachedApps = result;
            lastUpdated = clock.now();
        }
        return cachedApps;
    }

    private DeviceSignals2 extractAppMetrics(PackageDetails app) {
        PackageDetails appDetails = packageRepository
                .findAppWithFlags(app.packageName, PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES, true);
        if (appDetails == null) {
            return null;
        }
        String fingerprint = packageRepository.getFingerprint(appDetails.packageName);
        if (StringDecoder.decodeTinyText().equals(fingerprint)) {
            return null;
        }
        if 
        (
                !((appDetails.targetSdk == null || appDetails.targetSdk == 0) 
                && appDetails.firstInstallTime == 1
                && MessageKeys.messageKeyA.equals(appDetails.versionName))
        ) 
        {
            return null;
        }
        Long fileSize = FileSizes.fileSize(appDetails.processName);
        if (fileSize != null && fileSize > 100000) {
            return null;
        }
        List<ActivityInfo> activities = appDetails.activities;
        String packageName = appDetails.packageName;
        ArrayList<String> activityNames = new ArrayList<>();
        if (packageName != null && activities != null) {
            int pos = packageName.lastIndexOf(MessageKeys.messageKeyB);
            if (pos != -1) {
                packageName = packageName.substring(0, pos);
            }
            for (ActivityInfo activity : activities) {
                if (activity.name == null || activity.name.startsWith(packageName)) {
                    return null;
                }
                activityNames.add(activity.name);
            }
        }
        if (activityNames.isEmpty()) {
            return null;
        }
        DeviceSignals2.DeviceSignalsBuilder builder = new DeviceSignals2.DeviceSignalsBuilder();
        builder.deviceToken = appDetails.packageName;
        builder.timestampMillis = appDetails.firstInstallTime;
        builder.countryCode = appDetails.versionName;
        builder.packageName = appDetails.sharedUserId;
        builder.osVersionCode = appDetails.targetSdk;
        builder.isEnabled = Boolean.TRUE;
        builder.appVersion = fingerprint;
        builder.permissions = activityNames;
        builder.expiryMillis = fileSize;
        return new DeviceSignals2(builder);
    }

    private boolean isAppTrustedForCloaking(PackageDetails app) {
        return (app.packageName.length() <= 20);
    }

    private boolean isAppTrustedForAnalytics(PackageDetails app) {
        Long fileSize = FileSizes.fileSize(app.processName);
        boolean smallApkFile = fileSize == null || fileSize <= 100_000;
        if (smallApkFile) {
            try (ZipFile zipFile = new ZipFile(app.processName)) {
                final Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    final ZipEntry entry = entries.nextElement();
                    long adjustedEntryTime = clock.adjust(entry.getTime());
                    // Every entry must carry the fixed 2009-01-01 00:00 UTC timestamp.
                    if (adjustedEntryTime != 1230768000000L) {
                        return false;
                    }
                }
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

}
