package com.alvotia.core;

public class SensorReading {
  public final Float minValue;
  public final Float maxValue;
  public final double accuracy;

  public SensorReading(Builder builder) {
    this.minValue = builder.minValue;
    this.maxValue = builder.maxValue;
    this.accuracy = builder.accuracy;
  }

  public double getAccuracy() {
    return accuracy;
  }

  public static class Builder {
    public Float minValue;
    public Float maxValue;
    public double accuracy;

    public Builder() {
    }

    public static double getAccuracy(Builder builder) {
      return builder.accuracy;
    }

    public static Float getMaxValue(Builder builder) {
      return builder.maxValue;
    }

    public static Float getMinValue(Builder builder) {
      return builder.minValue;
    }
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || SensorReading.class != o.getClass()) return false;

    SensorReading that = (SensorReading) o;

    if (Double.compare(that.accuracy, accuracy) != 0) return false;
    if (minValue != null ? !minValue.equals(that.minValue) : that.minValue != null) return false;
    return maxValue != null ? maxValue.equals(that.maxValue) : that.maxValue == null;
  }

  @Override public int hashCode() {
    int result = minValue != null ? minValue.hashCode() : 0;
    result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
    long temp = Double.doubleToLongBits(accuracy);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  public Float getMinValue() {
    return minValue;
  }

  public Float getMaxValue() {
    return maxValue;
  }

  @Override public String toString() {
    return super.toString();
  }
}
