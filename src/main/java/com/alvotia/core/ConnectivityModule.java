package com.alvotia.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The device data manager: when its periodic trigger ({@link Session}) fires, it gathers what the collectors of the
 * {@link ServiceContainer} report into a {@link CollectedData}, and uploads it as a {@link ReportPayload} event.
 */
public class ConnectivityModule implements Lifecycle2 {

    public final EventDispatcher scheduler;
    public final ProviderConfig uploader;
    public final Session collector;
    public final ServiceContainer config;
    public final Context context;
    public final KeyValueStore flags;

    static {
        CoreUtils.buildTag(ConnectivityModule.class);
    }

    public ConnectivityModule(Builder builder) {
        this.scheduler = builder.scheduler;
        this.uploader = builder.uploader;
        this.collector = builder.collector;
        this.config = builder.config;
        this.context = builder.context;
        this.flags = builder.flags;
    }

    @Override
    public void onStart() {
        collector.listener = new Callback8() {
            @Override
            public void onComplete() {
                scheduler.schedule(collector.key, collector.tag, new Runnable() {
                    @Override
                    public void run() {
                        collectAndSend();
                    }
                });
            }
        };
        collector.subscribe();
        collector.fetchSettings(false);
    }

    @Override
    public void onStop() {
        collector.listener = null;
        Session.finishUpdate(collector);
    }

    public final void collectAndSend() {
        final CollectedData data;
        try {
            data = collect();
        } catch (Throwable t) {
            collector.fetchSettingsWithCallback(new SdkException("Could not collect the device data", t));
            return;
        }
        ReportPayload.PayloadBuilder builder = new ReportPayload.PayloadBuilder();
        builder.data = data;
        builder.timestamp = data.timestamp;
        builder.setProfile(uploader.dependencyC.loadToken());
        builder.setTimestampMillis(uploader.dependencyB.now());
        uploader.dependencyA.send(new ReportPayload(builder).buildEvent(), new Callback() {
            @Override
            public void onComplete() {
                collector.refreshSettings();
            }

            @Override
            public void onError(SdkException exception) {
                collector.fetchSettingsWithCallback(exception);
            }
        });
    }

    /**
     * Asks each collector of the container for its part of the device data; a part whose collector fails stays
     * empty.
     */
    public final CollectedData collect() {
        CollectedData.Builder builder = new CollectedData.Builder();
        long now = uploader.dependencyB.now();
        builder.timestamp = now;
        builder.startTime = now;
        try {
            builder.locationInfo = config.deviceInfoProvider.collect();
        } catch (Throwable ignored) {
        }
        try {
            builder.batteryInfo = ((StorageInfoCollector) config.locationProvider).collectStorageInfo();
        } catch (Throwable ignored) {
        }
        try {
            builder.bluetoothInfo = ((TelephonyCollector) config.configStore).getSource();
        } catch (Throwable ignored) {
        }
        try {
            builder.accountInfo = ((WallpaperCollector) config.connectivityMonitor).captureWallpaperInfo();
        } catch (Throwable ignored) {
        }
        try {
            FlagSet2.Builder displayFlags = new FlagSet2.Builder();
            displayFlags.flagA = true;
            displayFlags.flagB = true;
            displayFlags.flagC = true;
            displayFlags.flagD = true;
            builder.networkInfo = ((DisplayInfoCollector) config.scheduler).collectDisplayInfo(new FlagSet2(displayFlags));
        } catch (Throwable ignored) {
        }
        try {
            builder.contextInfo = ((AppInfoCollector2) config.bluetoothScanner).collect();
        } catch (Throwable ignored) {
        }
        try {
            builder.records = config.buildInfo.getInstalledApps();
        } catch (Throwable ignored) {
        }
        try {
            builder.sessionInfo = config.wifiScanner.getState();
        } catch (Throwable ignored) {
        }
        try {
            TimestampedRecord risk = config.appStateTracker.resolveLocation(false);
            builder.tracking = risk != null ? risk.payload : null;
        } catch (Throwable ignored) {
        }
        builder.appVersion = appVersion();
        builder.sdkVersion = String.valueOf(63401);
        builder.endTime = uploader.dependencyB.now();
        builder.duration = builder.endTime - now;
        return new CollectedData(builder);
    }

    public final String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static class Builder {
        public EventDispatcher scheduler;
        public ProviderConfig uploader;
        public Session collector;
        public ServiceContainer config;
        public Context context;
        public KeyValueStore flags;

        public Builder withScheduler(EventDispatcher scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public Builder withUploader(ProviderConfig uploader) {
            this.uploader = uploader;
            return this;
        }

        public Builder withCollector(Session collector) {
            this.collector = collector;
            return this;
        }

        public Builder withConfig(ServiceContainer config) {
            this.config = config;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withFlags(KeyValueStore flags) {
            this.flags = flags;
            return this;
        }

        public ConnectivityModule build() {
            return new ConnectivityModule(this);
        }
    }
}
