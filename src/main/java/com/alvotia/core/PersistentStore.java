package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

public class PersistentStore {
    public final PropertiesSource storage;
    public HashMap<String, Serializable> cache;

    public PersistentStore(PropertiesSource storage) {
        this.storage = storage;
    }

    public final synchronized void put(String key, Serializable value){
        if (cache == null) {
            if((cache = ((StoredPropertiesSource) storage).loadProperties()) == null) {
                cache = new HashMap<>();
            }
        }

        if(value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }

        if(cache.isEmpty()) {
            cache = null;
        }

        ((StoredPropertiesSource) storage).saveProperties(cache);
    }
}
