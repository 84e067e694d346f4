package com.alvotia.core;

import android.os.SystemClock;

public class LocalizationRefreshTask implements Runnable {
    public final Dispatcher owner;
    public final long delayMillis;
    public final String locale;

    public LocalizationRefreshTask(Dispatcher owner,
                                   long delayMillis,
                                   String locale) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.locale = locale;
    }

    public void run() {
        if (Dispatcher.isActive(owner)) {
            long timestamp = owner.registerLocationReceiver(CoreUtils.appContext)
                    .getLong("localization_timestamp", 0L);
            long currentTime = SystemClock.elapsedRealtime();

            if (AttributeMap.isOlderThan(timestamp, currentTime,
                    Math.max(delayMillis, owner.remoteConfig.getLong(LocalizationSettings.minRefreshIntervalKey,
                            Dispatcher.DEFAULT_REFRESH_INTERVAL)))
                    || AttributeMap.isBefore(timestamp, currentTime)) {
                owner.initialize();
                owner.lifecycle.start(new DispatchTask4(owner, locale));
            }
        }
    }
}
