package com.alvotia.core;

/**
 * Decides when the installed apps list is collected again, and collects it (implemented by
 * {@link PersistedSetStore}).
 */
public interface RefreshPolicy {

    boolean isDue(long refreshIntervalMillis);

    boolean isForced(boolean alwaysCollectInstalledApps);

    StringSetPayload fetch(boolean alwaysCollectInstalledApps);
}
