/*
 * Contract for a typed key-value store: store takes in a TimedData update, and a family of getters
 * reads values back by key, each taking a caller-supplied value of its return type.
 */
package com.alvotia.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public interface KeyValueStore {
  /**
   * SubscriptionHandler calls store with each incoming value before reading booleans back through
   * getBoolean.
   */
  void store(final TimedData aTimedData);

  List<String> getList(final String aKey, final List<String> aDefaultValue);

  List<String> getStringList(final String aKey, final List<String> aDefaultValue);

  Set<String> getStringSet(final String aKey, final Set<String> aDefaultValue);

  Set<IntPair2> getTypedSet(final String aKey, final Set<IntPair2> aDefaultValue);

  Set<IntPair3> getObjectSet(final String aKey, final Set<IntPair3> aDefaultValue);

  Map<String, JSONObject> getJsonMap(final String aKey, final Map<String, JSONObject> aDefaultValue);

  boolean getBoolean(final String aKey, final boolean aDefaultValue);

  double getDouble(final String aKey, final double aDefaultValue);

  float getFloat(final String aKey, final float aDefaultValue);

  int getInt(final String aKey, final int aDefaultValue);

  long getLong(final String aKey, final long aDefaultValue);

  IntRange getObject(final String aKey, final IntRange aDefaultValue);
}
