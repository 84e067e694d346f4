package com.alvotia.core;

import java.util.concurrent.TimeUnit;

/**
 * Builds the scheduling settings of the remote configuration requests (see {@link RequestFactory} for the events
 * and error requests, {@link DeviceDataRequestFactory} for the device data requests).
 */
public class HeaderFactory {

    public static final String DEFAULT_KEY = "RemoteConfigManager";

    public static final String INTERVAL_KEY = "remote_config_interval_millis";

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long TWO_HOUR_MILLIS = TimeUnit.HOURS.toMillis(2);
    public static final long FOUR_HOUR_MILLIS = TimeUnit.HOURS.toMillis(4);
    public static final long RETRY_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(2);

    public static Snapshot4 createSnapshot(KeyValueStore settings) {
        Snapshot4.SnapshotBuilder builder = new Snapshot4.SnapshotBuilder();
        builder.deviceId = RegionStore.getInstance().isGlobal()
                ? "com.alvotia.core.ZB6QFY2T71HZ3D7XXHKA"
                : "com.inlocomedia.android.common.ZB6QFY2T71HZ3D7XXHKA";
        builder.model = "[Remote Config Request]";
        builder.level = RegionStore.getInstance().isGlobal() ? 174863291 : 285974302;
        builder.startTime = Math.max(settings.getLong(INTERVAL_KEY, ONE_DAY_MILLIS), TWO_HOUR_MILLIS);
        builder.endTime = FOUR_HOUR_MILLIS;
        builder.label = RegionStore.getInstance().isGlobal()
                ? "com.alvotia.core.8L74OZECJGZELMEXIVLN"
                : "com.inlocomedia.android.common.8L74OZECJGZELMEXIVLN";
        builder.source = "[Remote Config Retry Request]";
        builder.count = RegionStore.getInstance().isGlobal() ? 296074413 : 307185524;
        builder.rank = 5;
        builder.duration = RETRY_INTERVAL_MILLIS;
        builder.active = true;
        return new Snapshot4(builder);
    }
}
