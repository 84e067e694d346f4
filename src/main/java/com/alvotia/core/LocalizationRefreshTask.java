package com.alvotia.core;

import android.os.SystemClock;

public class LocalizationRefreshTask implements Runnable {
    public final TrackingController owner;
    public final long delayMillis;
    public final String locale;

    public LocalizationRefreshTask(TrackingController owner,
                                   long delayMillis,
                                   String locale) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.locale = locale;
    }

    public void run() {
        if (TrackingController.isActive(owner)) {
            long timestamp = owner.registerLocationReceiver(CoreUtils.context)
                    .getLong("localization_timestamp", 0L);
            long currentTime = SystemClock.elapsedRealtime();

            if (DeviceUtils.isOlderThan(timestamp, currentTime,
                    Math.max(delayMillis, owner.remoteConfig.getLong(LocalizationSettings.minRefreshIntervalKey,
                            TrackingController.DEFAULT_REFRESH_INTERVAL)))
                    || DeviceUtils.isBefore(timestamp, currentTime)) {
                owner.prepareLocalizationUpdate();
                owner.taskExecutor.post(new LocalizationUpdateTask(owner, locale));
            }
        }
    }
}
