package com.alvotia.core;

import android.content.Context;

public class ConfigReporter implements Cancellable {
    public final EventDispatcher reporter;
    private static final String TAG = CoreUtils.buildTag(ConfigReporter.class);

    public ConfigReporter(final Context appContext,
                          final EventDispatcher reporter) {
        CoreUtils.setApplicationContext(appContext);
        this.reporter = reporter;
    }

    @Override
    public void cancel() {
        final RegionStore regionStore = RegionStore.getInstance();
        final SnapshotData snapshotData;
        try {
            regionStore.lock.readLock().lock();
            snapshotData = regionStore.region;
        } finally {
            regionStore.lock.readLock().unlock();
        }
        if (snapshotData.label == null &&
                snapshotData.token == null &&
                snapshotData.startTime == null &&
                snapshotData.endTime == null &&
                snapshotData.active == null) {
            return;
        }

        reporter.dispatch(snapshotData);
    }
}
