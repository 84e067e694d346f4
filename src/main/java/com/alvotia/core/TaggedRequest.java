package com.alvotia.core;

import java.util.Map;

public class TaggedRequest extends KeyValueSet {

    public String tag;

    public TaggedRequest(String key, Map<String, String> map, String tag) {
        super(key, map);
        this.tag = tag;
    }
}
