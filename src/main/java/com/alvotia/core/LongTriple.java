package com.alvotia.core;

public class LongTriple {
  public final long startMillis;
  public final long endMillis;
  public final long durationMillis;

  public LongTriple(long startMillis, long endMillis, long durationMillis) {
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.durationMillis = durationMillis;
  }

  public static LongTriple empty() {
    return new LongTriple(0L, 0L, 0L);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || LongTriple.class != o.getClass()) return false;

    LongTriple that = (LongTriple) o;

    if (startMillis != that.startMillis) return false;
    if (endMillis != that.endMillis) return false;
    return durationMillis == that.durationMillis;
  }

  @Override public int hashCode() {
    int result = (int) (startMillis ^ (startMillis >>> 32));
    result = 31 * result + (int) (endMillis ^ (endMillis >>> 32));
    result = 31 * result + (int) (durationMillis ^ (durationMillis >>> 32));
    return result;
  }

  @Override public String toString() {
    return super.toString();
  }
}
