package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class EventCacheHandler implements ResultCallback3
{
    public final ChannelState store;

    public final int key;

    public final KeyValueStore storage;

    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(15);

    public EventCacheHandler(Builder builder)
    {
        this.store = Builder.getStore(builder);
        this.key = Builder.getKey(builder);
        this.storage = Builder.getStorage(builder);
    }

    @Override
    public void onResult(Event event, FilterIndex index)
    {
        if (event instanceof ChannelEvent) {
            ChannelEvent network = (ChannelEvent) event;
            store.setPriority(network.priority);
        }

        Integer priority = store.getPriority();
        Filter filter = index.owner;
        if (ServiceLocator.getSessionService().isSessionEnabled()) {
            if (priority != null && priority != 10) {
                Filter original = index.owner;
                Filter.Builder builder = new Filter.Builder();
                builder.lowerBound = original.lowerBound;
                builder.upperBound = original.upperBound;
                builder.limit = original.limit;
                builder.mode = original.mode;
                builder.lowerBound = storage.getLong(FeatureFlags.sessionWindowMillisKey,
                        timeoutMillis);
                builder.upperBound = storage.getLong(FeatureFlags.sessionWindowMillisKey,
                        timeoutMillis);
                filter = new Filter(builder);
            }
        }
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
