/*
 * Event wrapping a ConsentState2, compared by the payload's equals and hashed by its entries.
 * Because both calls dereference payload, it must be non-null.
 */
package com.alvotia.core;

public class KeyWrapper4 implements Event {
  public final ConsentState2 payload;

  public KeyWrapper4(ConsentState2 payload) {
    this.payload = payload;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || KeyWrapper4.class != o.getClass()) {
      return false;
    }

    KeyWrapper4 that = (KeyWrapper4) o;

    return this.payload.equals(that.payload);
  }

  @Override
  public int hashCode() {
    return payload.entries.hashCode();
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
