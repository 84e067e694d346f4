/*
 * An immutable value that holds a Profile, an AddressInfo, an enabled switch and a nullable
 * Boolean flag. Its fields are copied from a Builder's public fields through the Builder's static
 * getters. equals and hashCode use all four fields, with two nulls counting as equal.
 */
package com.alvotia.core;

public class StatusInfo {
    public final Profile state;
    public final AddressInfo detail;
    public final boolean enabled;
    /**
     * flag is a Boolean, so null is a third state beside true and false. equals compares null as
     * its own value.
     */
    public final Boolean flag;

    public StatusInfo(Builder builder) {
        this.state = Builder.getState(builder);
        this.detail = Builder.getDetail(builder);
        this.enabled = Builder.getEnabled(builder);
        this.flag = Builder.getFlag(builder);
    }

    /**
     * An untouched Builder yields enabled false and null for the other three fields. The
     * constructor keeps those nulls without substituting defaults.
     */
    public static class Builder {
        public boolean enabled;
        public AddressInfo detail;
        public Profile state;
        public Boolean flag;

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static AddressInfo getDetail(Builder builder) {
            return builder.detail;
        }

        public static Profile getState(Builder builder) {
            return builder.state;
        }

        public static Boolean getFlag(Builder builder) {
            return builder.flag;
        }
    }

    public Profile getState() {
        return state;
    }

    public AddressInfo getDetail() {
        return detail;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Boolean getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || StatusInfo.class != o.getClass()) return false;

        StatusInfo that = (StatusInfo) o;

        if (enabled != that.enabled) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (detail != null ? !detail.equals(that.detail) : that.detail != null) return false;
        return flag != null ? flag.equals(that.flag) : that.flag == null;

    }

    /**
     * Hashes the same four fields that equals compares. For example, all-null references with
     * enabled true give ((0*31 + 0) * 31 + 1) * 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
        int result = state != null ? state.hashCode() : 0;
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }
}
