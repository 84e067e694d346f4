/*
 * Event keyed by a single CacheKey2; equals and hashCode delegate to that key, two null keys are
 * equal, and a null key hashes to 0.
 */
package com.alvotia.core;

public class RecordKey implements Event{

  /**
   * Public and mutable: reassigning it while the object sits in a hash-based collection changes
   * its hash and can make it unfindable there.
   */
  public CacheKey2 key;

  public RecordKey(CacheKey2 key1) {
    this.key = key1;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other != null && RecordKey.class == other.getClass()) {
      RecordKey that = (RecordKey)other;
      CacheKey2 key = this.key;
      if (key != null) return key.equals(that.key);
      if (that.key == null) return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    CacheKey2 key = this.key;
    return key != null ? key.hashCode() : 0;
  }

  @Override
  public String toString() {
    return super.toString();
  }

}
