package com.alvotia.core;

public class SnapshotData implements Event {
  public final String label;
  public final String token;
  public final Long startTime;
  public final Long endTime;
  public final Boolean active;

  public SnapshotData(Builder builder) {
    this.label = builder.label;
    this.token = builder.token;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.active = builder.active;
  }

  public static SnapshotData create() {
    Builder builder = new Builder();
    return new SnapshotData(builder);
  }

  public static class Builder {
    public String label;
    public String token;
    public Long startTime;
    public Long endTime;
    public Boolean active;

    public Builder() {
    }

    public static Long getStartTime(Builder builder) {
      return builder.startTime;
    }

    public static String getToken(Builder builder) {
      return builder.token;
    }

    public static String getLabel(Builder builder) {
      return builder.label;
    }

    public static Long getEndTime(Builder builder) {
      return builder.endTime;
    }

    public static Boolean getActive(Builder builder) {
      return builder.active;
    }
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || SnapshotData.class != o.getClass()) return false;

    SnapshotData that = (SnapshotData) o;

    if (label != null ? !label.equals(that.label) : that.label != null) return false;
    if (token != null ? !token.equals(that.token) : that.token != null) return false;
    if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
    if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
    return active != null ? active.equals(that.active) : that.active == null;
  }

  @Override public int hashCode() {
    int result = label != null ? label.hashCode() : 0;
    result = 31 * result + (token != null ? token.hashCode() : 0);
    result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
    result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
    result = 31 * result + (active != null ? active.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return super.toString();
  }
}
