/*
 * Acts as a KeyValueStore over one JSONObject held in an AtomicReference. Each getter reads the
 * current object once, looks up a single key and returns the caller's default when the key is
 * absent, has the wrong shape, or any Throwable is raised. store swaps in a whole new object, so a
 * single lookup sees either the old or the new config, never a mix. getList and getStringSet build
 * on getStringList, and the three pair readers parse objects holding two ints whose member names
 * come from ConstantPair.
 */
package com.alvotia.core;

import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig implements KeyValueStore {

  /**
   * Replaced as a whole by store. Each getter calls get() once, so one lookup works on a single
   * snapshot.
   */
  public AtomicReference<JSONObject> json;

  /**
   * A null config or null data gives an empty object, so every getter then returns its default.
   */
  public JsonConfig(TimedData config) {
    json = new AtomicReference<>(
        config == null || config.getData() == null ?
            new JSONObject() : config.getData()
    );
  }

  @Override
  public boolean getBoolean(String key, boolean defaultValue) {
    try {
      return json.get().optBoolean(key, defaultValue);
    } catch (Throwable t) {
      return defaultValue;
    }
  }

  @Override
  public double getDouble(String key, double defaultValue) {
    try {
      return json.get().optDouble(key, defaultValue);
    } catch (Throwable t) {
      return defaultValue;
    }
  }

  @Override
  public int getInt(String key, int defaultValue) {
    try {
      return json.get().optInt(key, defaultValue);
    } catch (Throwable t) {
      return defaultValue;
    }
  }

  @Override
  public long getLong(String key, long defaultValue) {
    try {
      return json.get().optLong(key, defaultValue);
    } catch (Throwable t) {
      return defaultValue;
    }
  }

  @Override
  public float getFloat(String key, float defaultValue) {
    try {
      // Widens the float default to double, reads through getDouble, then narrows the result. For
      // example, a stored 0.1 comes back as 0.1f.
      return (float) getDouble(key, defaultValue);
    } catch (Throwable t) {
      return defaultValue;
    }
  }

  @Override
  public void store(TimedData config) {
    // Reads the data field directly. A null update is ignored, so the previous config stays in
    // place.
    JSONObject update = config.data;

    if (update != null) {
      json.set(update);
    }
  }

  @Override
  public List<String> getStringList(String key, List<String> defaultList) {
    try {
      JSONArray jsonArray = json.get().optJSONArray(key);

      if (jsonArray != null) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
          // A failure on any element is caught below, and the default list is returned instead of
          // a partial list.
          String value = jsonArray.getString(i);

          // Empty strings are dropped, so ["a","","b"] yields [a, b].
          if (!value.isEmpty()) {
            list.add(value);
          }
        }

        return list;
      }
    } catch (Throwable t) {
    }

    // Reached when the key is missing or its value is not an array.
    return defaultList;
  }

  @Override
  public List<String> getList(String key, List<String> defaultList) {
    try {
      List<String> stringList = getStringList(key, defaultList);

      // A result equal to the default is treated as the fallback case, and the default is returned
      // without decryption.
      if (stringList.equals(defaultList)) {
        return defaultList;
      }

      List<String> decrypted = new ArrayList<>();

      for (String encrypted : stringList) {
        // Flag 3 is Base64.NO_PADDING | NO_WRAP (1 | 2). The decoded bytes are decrypted with a
        // fresh block for each entry.
        String result = CryptoUtil.decryptWith(Base64.decode(encrypted
            .getBytes(), 3), StringDecoder.createBlockTwo());

        decrypted.add(result);
      }

      ArrayList<String> cleanDecrypted = new ArrayList<>();

      // Entries that decrypt to an empty string are removed from the result.
      for (String item : decrypted) {
        if (!item.isEmpty()) {
          cleanDecrypted.add(item);
        }
      }

      return cleanDecrypted;
    } catch (Throwable t) {
    }

    // If decoding or decryption fails on any entry, the whole list is discarded and the default is
    // returned.
    return defaultList;
  }

  @Override
  public Set<String> getStringSet(String key, Set<String> defaultSet) {
    try {
      // The default set is passed in as a list, so the fallback comes back as a set too. Duplicate
      // array entries collapse in the HashSet.
      List<String> stringList = getStringList(key,
          new ArrayList<>(defaultSet));

      return new HashSet<>(stringList);
    } catch (Throwable t) {
    }

    return defaultSet;
  }

  @Override
  public Map<String, JSONObject> getJsonMap(String key,
      Map<String, JSONObject> defaultMap) {
    try {
      JSONObject jsonObject = json.get().optJSONObject(key);

      if (jsonObject != null) {
        Iterator<String> fieldNames = jsonObject.keys();
        Map<String, JSONObject> map = new HashMap<>();

        while (fieldNames.hasNext()) {
          String field = fieldNames.next();
          // Each field is mapped to its nested object. For a field that is not an object,
          // optJSONObject gives null.
          AttributeMap.putIfNotNull(
              map, field, jsonObject.optJSONObject(field));
        }

        return map;
      }
    } catch (Throwable t) {
    }

    return defaultMap;
  }

  @Override
  public IntRange getObject(String key, IntRange defaultObject) {
    try {
      JSONObject jsonObject = json.get().optJSONObject(key);

      if (jsonObject != null) {
        int first;
        int second;
        try {
          // A missing or JSON-null member becomes 0. For example, an object with only the first
          // key set to 5 gives IntRange(5, 0).
          first = !jsonObject.isNull(ConstantPair.first)
              ? jsonObject.getInt(ConstantPair.first) : 0;
          second = !jsonObject.isNull(ConstantPair.second)
              ? jsonObject.getInt(ConstantPair.second) : 0;
        } catch (JSONException e) {
          // The outer Throwable handler catches this, so a non-integer member makes the method
          // return defaultObject.
          throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
        return new IntRange(first, second);
      }
    } catch (Throwable t) {
    }

    return defaultObject;
  }

  @Override
  public Set<IntPair2> getTypedSet(String key,
      Set<IntPair2> defaultSet) {
    try {
      JSONArray jsonArray = json.get().optJSONArray(key);

      if (jsonArray != null) {
        Set<IntPair2> typedSet = new HashSet<>();

        for (int i = 0; i < jsonArray.length(); i++) {
          // getJSONObject throws if an element is not an object. The outer catch then returns the
          // whole default set.
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          int first;
          int second;
          try {
            first = !jsonObject.isNull(ConstantPair.first)
                ? jsonObject.getInt(ConstantPair.first) : 0;
            second = !jsonObject.isNull(ConstantPair.second)
                ? jsonObject.getInt(ConstantPair.second) : 0;
          } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
          }
          IntPair2 timePair = new IntPair2(first, second);
          // Because the set is a HashSet, IntPair2's equals decides which elements count as
          // duplicates.
          typedSet.add(timePair);
        }

        return typedSet;
      }
    } catch (Throwable t) {
    }

    return defaultSet;
  }

  @Override
  public Set<IntPair3> getObjectSet(String key,
      Set<IntPair3> defaultSet) {
    try {
      JSONArray jsonArray = json.get().optJSONArray(key);

      if (jsonArray != null) {
        Set<IntPair3> objectSet = new HashSet<>();

        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          int first;
          int second;
          try {
            first = !jsonObject.isNull(ConstantPair.first)
                ? jsonObject.getInt(ConstantPair.first) : 0;
            second = !jsonObject.isNull(ConstantPair.second)
                ? jsonObject.getInt(ConstantPair.second) : 0;
          } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
          }
          IntPair3 weekday = new IntPair3(first, second);
          // Because the set is a HashSet, IntPair3's equals decides which elements count as
          // duplicates.
          objectSet.add(weekday);
        }

        return objectSet;
      }
    } catch (Throwable t) {
    }

    return defaultSet;
  }

}
