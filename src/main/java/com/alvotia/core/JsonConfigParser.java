package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser implements SerializableMarker {
    public HashMap<String, ProfileRecord> configs;

    public void parse(JSONObject jConfigs) throws JsonParseException {
        try {
            if (!jConfigs.isNull(JsonKeys3.CONFIGS)) {
                configs = new HashMap<>();
                JSONObject jsonConfigs = jConfigs.optJSONObject(JsonKeys3.CONFIGS);
                if (jsonConfigs != null) {
                    Iterator<String> keys = jsonConfigs.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        ProfileRecord tool = new ProfileRecord();
                        tool.fromJson(jsonConfigs.getJSONObject(key));
                        configs.put(key, tool);
                    }
                }
            }
        } catch (JSONException error) {
            throw new JsonParseException("Failed to parse json: " + error.getMessage(), error);
        }
    }

    public Map<String, TimedEntry2> toRuleMap() {
        HashMap<String, TimedEntry2> processed = new HashMap<>();

        if (configs != null) {
            for (Map.Entry<String, ProfileRecord> config : configs.entrySet()) {
                String code = config.getKey();
                ProfileRecord tool = config.getValue();

                RuleConfig rule = tool.device;
                ParamMap params = rule.params != null ? new ParamMap(rule.params) : null;
                Class<?> clazz;

                try {
                    clazz = Class.forName(rule.className);
                } catch (ClassNotFoundException e) {
                    clazz = null;
                }

                TrackedEvent.TrackedEventBuilder source = new TrackedEvent.TrackedEventBuilder();
                source.count = rule.count;
                source.endTime = rule.endTime;
                source.name = rule.name;
                source.startTime = rule.startTime;
                source.tag = rule.tag;
                source.type = clazz;
                source.details = params;
                source.flags = rule.flags;

                TimedEntry2.TimedEntryBuilder item = new TimedEntry2.TimedEntryBuilder();
                item.source = new TrackedEvent(source);
                item.timeMillis = tool.createdAt;
                item.ttl = tool.updatedAt;

                processed.put(code, new TimedEntry2(item));
            }
        }
        return processed;
    }
}
