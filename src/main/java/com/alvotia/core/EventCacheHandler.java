/*
 * Stores a Payload into index.entries under the configured key each time a result arrives. A
 * ChannelEvent first updates the priority kept in ChannelState, and other events reuse the last
 * stored priority. The payload is rebuilt only when the session service reports accurate and that
 * priority is set and not 10. In that case it keeps index.owner's items, but its timestamp and
 * duration both come from the storage value under sessionWindowMillisKey. Otherwise index.owner is
 * stored unchanged.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class EventCacheHandler implements ResultCallback3
{
    public final ChannelState store;

    public final int key;

    public final KeyValueStore storage;

    /**
     * 15 minutes, or 900,000 ms, passed as the default to storage.getLong for both timestamp and
     * duration.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(15);

    public EventCacheHandler(Builder builder)
    {
        this.store = Builder.getStore(builder);
        this.key = Builder.getKey(builder);
        this.storage = Builder.getStorage(builder);
    }

    @Override
    public void onResult(Event event, PayloadIndex index)
    {
        if (event instanceof ChannelEvent) {
            ChannelEvent network = (ChannelEvent) event;
            store.setPriority(network.priority);
        }

        Integer priority = store.getPriority();
        Payload filter = index.owner;
        if (ServiceLocator.getSessionService().isAccurate()) {
            // A null priority skips the rebuild, and the comparison with 10 unboxes only after the
            // null check passes.
            if (priority != null && priority != 10) {
                Payload original = index.owner;
                Payload.Builder builder = new Payload.Builder();
                builder.timestamp = original.timestamp;
                builder.duration = original.duration;
                builder.primaryItems = original.primaryItems;
                builder.secondaryItems = original.secondaryItems;
                builder.timestamp = storage.getLong(FeatureFlags.sessionWindowMillisKey,
                        timeoutMillis);
                builder.duration = storage.getLong(FeatureFlags.sessionWindowMillisKey,
                        timeoutMillis);
                filter = new Payload(builder);
            }
        }
        // put overwrites any earlier payload stored under the same key.
        index.entries.put(key, filter);
    }

    public static class Builder
    {
        public ChannelState store;

        public int key;

        public KeyValueStore storage;

        public static KeyValueStore getStorage(Builder builder)
        {
            return builder.storage;
        }

        public static int getKey(Builder builder)
        {
            return builder.key;
        }

        public static ChannelState getStore(Builder builder)
        {
            return builder.store;
        }
    }

}
