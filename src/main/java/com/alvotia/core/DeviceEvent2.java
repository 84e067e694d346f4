/*
 * Immutable event combining a name, a score, a count and four nested records. Instances come only
 * from a filled-in Builder, whose static accessors the constructor reads field by field. equals
 * and hashCode cover all seven fields with null-safe comparisons, so events compare by content.
 */
package com.alvotia.core;

public class DeviceEvent2{
  public final String name ;
  public final double score ;
  public final int count ;
  public final SettingsSource geo ;
  public final SensorReading source ;
  public final MotionSample extra ;
  public final MeasurementRecord2 payload ;

  /**
   * Copies the builder's current field values; object fields share the builder's references, and
   * reassigning builder fields later does not change this event.
   */
  public DeviceEvent2(DeviceEvent2.Builder builder) {
    this.name = DeviceEvent2.Builder.getName(builder);
    this.score = DeviceEvent2.Builder.getScore(builder);
    this.count = DeviceEvent2.Builder.getCount(builder);
    this.geo = DeviceEvent2.Builder.getGeo(builder);
    this.source = DeviceEvent2.Builder.getSource(builder);
    this.extra = DeviceEvent2.Builder.getExtra(builder);
    this.payload = DeviceEvent2.Builder.getPayload(builder);
  }

  public int getCount() {
    return this.count;
  }

  public SettingsSource getGeo() {
    return this.geo;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other != null && DeviceEvent2.class == other.getClass()) {
      DeviceEvent2 that = (DeviceEvent2)other;
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
      // equals consistent with the doubleToLongBits hash below.
      if (Double.compare(that.score, this.score) != 0) return false;
      if (this.count != that.count) return false;
      String name = this.name;
      if (name != null) {
        if (!name.equals(that.name)) return false;
      } else if (that.name != null) {
        return false;
      }

      SettingsSource geo = this.geo;
      if (geo != null) {
        if (!geo.equals(that.geo)) return false;
      } else if (that.geo != null) {
        return false;
      }

      SensorReading source = this.source;
      if (source != null) {
        if (!source.equals(that.source)) return false;
      } else if (that.source != null) {
        return false;
      }

      MotionSample extra = this.extra;
      if (extra != null) {
        if (!extra.equals(that.extra)) return false;
      } else if (that.extra != null) {
        return false;
      }

      MeasurementRecord2 payload = this.payload;
      if (payload != null) return payload.equals(that.payload);
      if (that.payload == null) return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    String name = this.name;
    int result;
    if (name != null) result = name.hashCode(); else result = 0;
    long bits = Double.doubleToLongBits(this.score);
    // Folds the 64-bit score into an int by XORing its high and low halves, then chains name,
    // score and count with the usual multiply-by-31 step.
    int hash = ((result * 31 + (int)(bits ^ bits >>> 32)) * 31 + this.count) * 31;
    SettingsSource geo = this.geo;
    // zero is a reset value: each null reference field contributes 0 before the running result is
    // multiplied by 31 again.
    int zero = 0;
    if (geo != null) result = geo.hashCode(); else result = 0;
    result = (hash + result) * 31;
    hash = zero;
    if (this.source != null) hash = this.source.hashCode();
    result = (result + hash) * 31;
    hash = zero;
    if (this.extra != null) hash = this.extra.hashCode();
    result = (result + hash) * 31;
    hash = zero;
    if (this.payload != null) hash = this.payload.hashCode();
    // Example: name null, score 0.0, count 2 and every reference null give 62, then 1922, 59582
    // and finally 1847042.
    return result + hash;
  }

  public double getScore() {
    return this.score;
  }

  public MeasurementRecord2 getPayload() {
    return this.payload;
  }

  @Override
  public String toString() {
    return super.toString();
  }

  public String getName() {
    return this.name;
  }

  public SensorReading getSource() {
    return this.source;
  }

  public MotionSample getExtra() {
    return this.extra;
  }

  /**
   * Mutable holder with public fields and no setters; the values it holds when passed to the
   * DeviceEvent2 constructor become the event's fields, and unset ones stay null, 0.0 or 0.
   */
  public static class Builder {

    public String name ;
    public double score ;
    public int count = 0;
    public SettingsSource geo ;
    public SensorReading source ;
    public MotionSample extra ;
    public MeasurementRecord2 payload ;

    /**
     * Static accessors take the builder as an argument rather than using this; the DeviceEvent2
     * constructor pulls each value through them.
     */
    public static String getName(DeviceEvent2.Builder builder) {
      return builder.name;
    }

    public static int getCount(DeviceEvent2.Builder builder) {
      return builder.count;
    }

    public static SettingsSource getGeo(DeviceEvent2.Builder builder) {
      return builder.geo;
    }

    public static SensorReading getSource(DeviceEvent2.Builder builder) {
      return builder.source;
    }

    public static MotionSample getExtra(DeviceEvent2.Builder builder) {
      return builder.extra;
    }

    public static MeasurementRecord2 getPayload(DeviceEvent2.Builder builder) {
      return builder.payload;
    }

    public static double getScore(DeviceEvent2.Builder builder) {
      return builder.score;
    }
  }
}
