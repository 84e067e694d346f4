/*
 * Builds three Snapshot4 request descriptors, for events, error notification and critical events,
 * with one shared layout. Identifiers and numeric values are chosen by RegionStore's global flag,
 * startTime comes from the storage config's maxAgeMillis, endTime is four hours and duration is
 * two hours, rank is 5 and active is set. Each call creates a new builder and snapshot, and reads
 * the region flag separately for each region-dependent field.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class RequestFactory
{

    /**
     * 4 hours is 14,400,000 ms and 2 hours is 7,200,000 ms; both are computed once at class
     * initialization.
     */
    public static final long EVENTS_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(4);
    public static final long ERROR_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(2);

    public static Snapshot4 createEventsRequest(StorageConfig storageConfig)
    {
        Snapshot4.SnapshotBuilder builder = new Snapshot4.SnapshotBuilder();
        // deviceId and label use one of two fixed prefixes picked by the global flag; the suffix
        // is what sets the three request types apart.
        builder.deviceId = RegionStore.getInstance().isGlobal()
                ?
                "com.alvotia.core.1WWDRBGQB1DXFRHOHO6C"
                :
                "com.inlocomedia.android.common.1WWDRBGQB1DXFRHOHO6C";
        // model and source are fixed bracketed labels that do not depend on region.
        builder.model = "[Events Request]";
        builder.level = RegionStore.getInstance().isGlobal() ? 231412449 : 342523560;
        // startTime gets storageConfig.maxAgeMillis unchanged, and no clock is read.
        builder.startTime = storageConfig.maxAgeMillis;
        builder.endTime = EVENTS_TIMEOUT_MILLIS;
        builder.label = RegionStore.getInstance().isGlobal()
                ?
                "com.alvotia.core.FQUWPCT6JTFCEWBRS9M2"
                :
                "com.inlocomedia.android.common.FQUWPCT6JTFCEWBRS9M2";
        builder.source = "[Events Retry Request]";
        builder.count = RegionStore.getInstance().isGlobal() ? 32270060 : 43381171;
        builder.rank = 5;
        // duration is the two-hour ERROR_TIMEOUT_MILLIS for all three request types, including the
        // events one.
        builder.duration = ERROR_TIMEOUT_MILLIS;
        builder.active = true;
        return new Snapshot4(builder);
    }

    /**
     * Same field layout as createEventsRequest; only identifiers, labels and numeric values
     * differ.
     */
    public static Snapshot4 createErrorRequest(StorageConfig storageConfig)
    {
        Snapshot4.SnapshotBuilder builder = new Snapshot4.SnapshotBuilder();
        builder.deviceId = RegionStore.getInstance().isGlobal()
                ?
                "com.alvotia.core.DNYNW94VYG9WGL12N8Z0"
                :
                "com.inlocomedia.android.common.DNYNW94VYG9WGL12N8Z0";
        builder.model = "[Error Notifier Request]";
        builder.level = RegionStore.getInstance().isGlobal() ? 85920825 : 97031936;
        builder.startTime = storageConfig.maxAgeMillis;
        builder.endTime = EVENTS_TIMEOUT_MILLIS;
        builder.label = RegionStore.getInstance().isGlobal()
                ?
                "com.alvotia.core.6NH0GJ7LDZ1OZ3QB7IBO"
                :
                "com.inlocomedia.android.common.6NH0GJ7LDZ1OZ3QB7IBO";
        builder.source = "[Error Notifier Retry Request]";
        builder.count = RegionStore.getInstance().isGlobal() ? 404554476 : 515665587;
        builder.rank = 5;
        builder.duration = ERROR_TIMEOUT_MILLIS;
        builder.active = true;
        return new Snapshot4(builder);
    }

    /**
     * Same layout once more; each of the three methods returns a new instance on every call.
     */
    public static Snapshot4 createCriticalEventsRequest(StorageConfig storageConfig)
    {
        Snapshot4.SnapshotBuilder builder = new Snapshot4.SnapshotBuilder();
        builder.deviceId = RegionStore.getInstance().isGlobal()
                ?
                "com.alvotia.core.IDC6GL1SJLA3YKSHRLLS"
                :
                "com.inlocomedia.android.common.IDC6GL1SJLA3YKSHRLLS";
        builder.model = "[Critical Events Request]";
        builder.level = RegionStore.getInstance().isGlobal() ? 612694889 : 723806000;
        builder.startTime = storageConfig.maxAgeMillis;
        builder.endTime = EVENTS_TIMEOUT_MILLIS;
        builder.label = RegionStore.getInstance().isGlobal()
                ?
                "com.alvotia.core.OJH6JZ4BW8PLVCMXLPFM"
                :
                "com.inlocomedia.android.common.OJH6JZ4BW8PLVCMXLPFM";
        builder.source = "[Critical Events Retry Request]";
        builder.count = RegionStore.getInstance().isGlobal() ? 224004822 : 335115933;
        builder.rank = 5;
        builder.duration = ERROR_TIMEOUT_MILLIS;
        builder.active = true;
        return new Snapshot4(builder);
    }
}
