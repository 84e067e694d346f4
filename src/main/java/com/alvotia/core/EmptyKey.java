/*
 * Event with no state: every EmptyKey equals every other one, and all share hash 0, which keeps
 * hashCode consistent with equals.
 */
package com.alvotia.core;

public class EmptyKey implements Event {
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other != null && EmptyKey.class == other.getClass()) {
      EmptyKey that = (EmptyKey)other;
      return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    return 0;
  }
}
