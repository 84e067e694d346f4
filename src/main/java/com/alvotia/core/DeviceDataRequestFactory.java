/*
 * Builds a fixed request snapshot whose identifiers depend on whether RegionStore reports the
 * global region. Its timing values come from constants and from one stored setting, and each call
 * makes a new Snapshot4 from a fresh builder.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class DeviceDataRequestFactory {

    public static String TAG = "DeviceDataManager";

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long TWO_HOUR_MILLIS = TimeUnit.HOURS.toMillis(2);
    public static final long FOUR_HOUR_MILLIS = TimeUnit.HOURS.toMillis(4);
    public static final long RETRY_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(2);

    public static Snapshot4 buildRequest(KeyValueStore perspective)
    {
        Snapshot4.SnapshotBuilder builder = new Snapshot4.SnapshotBuilder();
        builder.deviceId = RegionStore.getInstance().isGlobal() ? "com.alvotia.core.2GDQQWW6GVZMEZ8Y4TIQ"
                : "com.inlocomedia.android.common.2GDQQWW6GVZMEZ8Y4TIQ";
        builder.model = "[Device Data Manager Request]";
        builder.level = RegionStore.getInstance().isGlobal() ? 4283777 : 5394888;
        // The stored interval has a floor of two hours. A stored value of 30 minutes gives
        // 7,200,000 ms, while a missing value falls back to one day, 86,400,000 ms.
        builder.startTime = Math.max(perspective.getLong(StringConstants10.deviceDataRequestInterval, ONE_DAY_MILLIS), TWO_HOUR_MILLIS);
        builder.endTime = FOUR_HOUR_MILLIS;
        builder.label = RegionStore.getInstance().isGlobal() ? "com.alvotia.core.DNEH518RGEHWPI0HL5RC"
                : "com.inlocomedia.android.common.DNEH518RGEHWPI0HL5RC";
        builder.source = "[Device Data Manager Retry Request]";
        builder.count = RegionStore.getInstance().isGlobal() ? 1389226 : 2500337;
        builder.rank = 5;
        builder.duration = RETRY_INTERVAL_MILLIS;
        builder.active = true;
        return new Snapshot4(builder);
    }
}
