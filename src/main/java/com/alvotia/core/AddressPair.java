/*
 * Immutable pair of nullable strings with value-based equality and hashing, so pairs can act as
 * map keys or set members; hasAny reports whether either slot is filled.
 */
package com.alvotia.core;

public class AddressPair {
  public final String first;
  public final String second;

  public AddressPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The exact class match, not instanceof, means a subclass instance never equals an
    // AddressPair; each field is then compared null-safely.
    if (other != null && AddressPair.class == other.getClass()) {
      AddressPair that = (AddressPair)other;
      String value = this.first;
      if (value != null) {
        if (!value.equals(that.first)) return false;
      } else if (that.first != null) {
        return false;
      }

      value = this.second;
      if (value != null) return value.equals(that.second);
      if (that.second == null) return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    String value = this.first;
    int firstHash;
    if (value != null) firstHash = value.hashCode(); else firstHash = 0;
    value = this.second;
    int secondHash;
    if (value != null) secondHash = value.hashCode(); else secondHash = 0;
    // Null fields hash as 0, matching equals; for first "a" (hash 97) and second null the result
    // is 97 * 31 + 0 = 3007.
    return firstHash * 31 + secondHash;
  }

  public boolean hasAny() {
    return this.first != null || this.second != null;
  }

  @Override
  public String toString() {
    return super.toString();
  }


}
