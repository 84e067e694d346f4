/*
 * Keeps a lazily loaded map of Serializable values backed by a PropertiesSource. Both methods are
 * synchronized on the instance, so loading, changing and saving the cache cannot interleave. put
 * loads the map on first use, applies the change and writes the whole map back. getMultiple loads
 * the map if needed and returns only the requested keys that have non-null values.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PersistentStore {
    public final PropertiesSource storage;
    public HashMap<String, Serializable> cache;

    public PersistentStore(PropertiesSource storage) {
        this.storage = storage;
    }

    public final synchronized void put(String key, Serializable value){
        if (cache == null) {
            if((cache = storage.loadProperties()) == null) {
                cache = new HashMap<>();
            }
        }

        // A null value deletes the key instead of storing null.
        if(value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }

        // A map emptied by a removal is dropped to null. storage is then handed null rather than
        // an empty map, and the next call reloads from storage.
        if(cache.isEmpty()) {
            cache = null;
        }

        storage.saveProperties(cache);
    }

    public final synchronized Map<String, ? extends Serializable> getMultiple(String[] keys) {
        // If loadProperties returns null, cache stays null and the result is an empty map. The
        // next call tries loading again.
        if (cache == null) {
            cache = storage.loadProperties();
        }
        HashMap<String, Serializable> values = new HashMap<>();
        if (cache != null) {
            for (String key : keys) {
                Serializable value = cache.get(key);
                if (value != null) {
                    values.put(key, value);
                }
            }
        }
        return values;
    }
}
