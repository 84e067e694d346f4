package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Event payload carrying a batch of records, each put into the event as a map of its fields.
 */
public class NetworkInfoPayload extends LocationModel
{

    public RecordBatch batch;

    public NetworkInfoPayload(Builder builder)
    {
        super(builder);
        this.batch = Builder.getBatch(builder);
    }

    @Override
    public String getEventName()
    {
        return StringConstants13.EVENT_NETWORK_INFO;
    }

    @Override
    public Map<String, Serializable> getProperties()
    {
        Map<String, Serializable> map = new HashMap<>();

        Collection<NetworkSnapshot> records = batch.getRecords();
        Map<String, Serializable> content = new HashMap<>();
        ArrayList<Map<String, Serializable>> stats = new ArrayList<>(records.size());
        for (NetworkSnapshot stat : records)
        {
            if (stat == null)
            {
                continue;
            }

            String name = stat.getName();
            int totalCount = stat.type;
            String type = stat.getTag();
            String average = stat.getValue();
            Integer requests = stat.getCount();
            Integer errors = stat.getLimit();

            Map<String, Serializable> element = new HashMap<>();
            AttributeMap.putIfNotNull(element, DbKeys.configKeyA, name);
            element.put(DbKeys.configKeyB, totalCount);
            AttributeMap.putIfNotNull(element, StorageKeys.keyFive, type);
            AttributeMap.putIfNotNull(element, StorageKeys.keySix, average);
            AttributeMap.putIfNotNull(element, StorageKeys.keySeven, requests);
            AttributeMap.putIfNotNull(element, StorageKeys.keyEight, errors);

            stats.add(element);
        }
        content.put(EncodedKeys.ENCRYPTED_VALUE_1, stats);

        map.putAll(content);
        return map;
    }

    /**
     * Fluent builder for {@link NetworkInfoPayload}.
     */
    public static class Builder extends BaseEventBuilder<Builder>
    {
        public RecordBatch batch;

        public Builder setSource(RecordBatch batch)
        {
            this.batch = batch;
            return this;
        }

        public Object self()
        {
            return this;
        }

        public static RecordBatch getBatch(Builder builder)
        {
            return builder.batch;
        }
    }
}
