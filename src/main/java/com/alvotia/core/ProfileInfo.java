/*
 * Immutable holder of three strings copied from a Builder, with null-safe value equality over all
 * three and a hash built the same way.
 */
package com.alvotia.core;

public class ProfileInfo {

    public final String first;
    public final String second;
    public final String third;

    public ProfileInfo(Builder builder) {
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getThird() {
        return this.third;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ProfileInfo.class != o.getClass()) return false;

        ProfileInfo that = (ProfileInfo) o;

        // Two null fields compare equal; a null field never equals a non-null one.
        if (this.first != null ? !this.first.equals(that.first) : that.first != null) return false;
        if (this.second != null ? !this.second.equals(that.second) : that.second != null) return false;
        return this.third != null ? this.third.equals(that.third) : that.third == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0; with only first set to "a", the hash is 97 * 31 * 31 = 93217.
        int result = this.first != null ? this.first.hashCode() : 0;
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }

    public static class Builder {

        public String third;
        public String second;
        public String first;
    }
}
