/*
 * Event wrapping one mutable string token, compared and hashed by that string; the no-argument
 * constructor leaves it null.
 */
package com.alvotia.core;

public class TokenValue implements Event {
  public String value;

  public TokenValue() { }

  public TokenValue(String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other != null && TokenValue.class == other.getClass()) {
      TokenValue that = (TokenValue)other;
      String value = this.value;
      // Null-safe: two null tokens are equal and hash to 0, so hashCode stays consistent with
      // equals.
      if (value != null) return value.equals(that.value);
      if (that.value == null) return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    String value = this.value;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
