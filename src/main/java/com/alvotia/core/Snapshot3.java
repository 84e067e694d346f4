/*
 * Immutable snapshot of ten settings copied from a mutable Builder, with value equality over all
 * ten fields. Callers either fill a Builder's public fields and pass it to the constructor, or
 * call create, which sets only mode and a new ClampedDouble. The Builder's static getters read its
 * fields back.
 */
package com.alvotia.core;

public class Snapshot3
{
  public final boolean enabled;
  public final Boolean flag;
  public final Double ratio;
  public final Float scale;
  public final Float offset;
  public final Integer count;
  public final String label;
  public final Integer limit;
  public final int mode;
  public final ClampedDouble info;

  @Override
  public int hashCode()
  {
    // Starts from info, then folds in enabled as 1 or 0 and each boxed field with multiplier 31, a
    // null adding 0. mode is added as its raw int. Example: with info null and only mode 2 set,
    // every step yields 0 until the last, giving 2.
    int i = this.info != null ? this.info.hashCode() : 0;
    i = 31 * i + (this.enabled ? 1 : 0);
    i = 31 * i + (this.flag != null ? this.flag.hashCode() : 0);
    i = 31 * i + (this.ratio != null ? this.ratio.hashCode() : 0);
    i = 31 * i + (this.scale != null ? this.scale.hashCode() : 0);
    i = 31 * i + (this.offset != null ? this.offset.hashCode() : 0);
    i = 31 * i + (this.count != null ? this.count.hashCode() : 0);
    i = 31 * i + (this.label != null ? this.label.hashCode() : 0);
    i = 31 * i + (this.limit != null ? this.limit.hashCode() : 0);
    i = 31 * i + this.mode;
    return i;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if ((o == null) || (Snapshot3.class != o.getClass())) return false;

    Snapshot3 that = (Snapshot3)o;

    // Compares the primitive fields first, then the object fields with null-aware equals, where
    // two nulls match.
    if (this.enabled != that.enabled) return false;
    if (this.mode != that.mode) return false;
    if (this.info != null ? !this.info.equals(that.info) : that.info != null) { return false;
    }
    if (this.flag != null ? !this.flag.equals(that.flag) : that.flag != null) { return false;
    }
    if (this.ratio != null ? !this.ratio.equals(that.ratio) : that.ratio != null) { return false;
    }
    if (this.scale != null ? !this.scale.equals(that.scale) : that.scale != null) { return false;
    }
    if (this.offset != null ? !this.offset.equals(that.offset) : that.offset != null) { return false;
    }
    if (this.count != null ? !this.count.equals(that.count) : that.count != null) { return false;
    }
    if (this.label != null ? !this.label.equals(that.label) : that.label != null) return false;
    // Runs only after every other field has matched, and returns true when the limits are equal or
    // both null.
    return this.limit != null ? this.limit.equals(that.limit) : that.limit == null;
  }

  @Override
  public String toString() {
    // Uses Object.toString, which prints the class name and the hex of the overridden hashCode
    // rather than the field values.
    return super.toString();
  }

  /**
   * Copies each builder field, so reassigning builder fields later leaves this snapshot unchanged.
   */
  public Snapshot3(Builder builder) {
    this.info = builder.info;
    this.enabled = builder.enabled;
    this.flag = builder.flag;
    this.ratio = builder.ratio;
    this.scale = builder.scale;
    this.offset = builder.offset;
    this.count = builder.count;
    this.label = builder.label;
    this.limit = builder.limit;
    this.mode = builder.mode;
  }

  /**
   * Yields the given mode and a new ClampedDouble, with enabled false and label and every boxed
   * field null.
   */
  public static Snapshot3 create(int mode) {
    Builder builder = new Builder();
    builder.mode = mode;
    builder.info = new ClampedDouble();
    return new Snapshot3(builder);
  }

  /**
   * Public mutable fields left at Java defaults until assigned. Nothing validates them before the
   * constructor copies them.
   */
  public static class Builder
  {
    public ClampedDouble info;
    public boolean enabled;
    public Boolean flag;
    public Double ratio;
    public Float scale;
    public Float offset;
    public Integer count;
    public String label;
    public Integer limit;
    public int mode;

    public static ClampedDouble getInfo(Builder builder)
    {
      return builder.info;
    }

    public static boolean getEnabled(Builder builder) {
      return builder.enabled;
    }

    public static Boolean getFlag(Builder builder) {
      return builder.flag;
    }

    public static Double getRatio(Builder builder) {
      return builder.ratio;
    }

    public static Float getScale(Builder builder) {
      return builder.scale;
    }

    public static Float getOffset(Builder builder) {
      return builder.offset;
    }

    public static Integer getCount(Builder builder) {
      return builder.count;
    }

    public static String getLabel(Builder builder) {
      return builder.label;
    }

    public static Integer getLimit(Builder builder) {
      return builder.limit;
    }

    public static int getMode(Builder builder) {
      return builder.mode;
    }
  }
}
