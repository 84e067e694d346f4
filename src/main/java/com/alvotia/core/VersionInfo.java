/*
 * Immutable version record of a tag, a label and major, minor and patch numbers, copied from a
 * Builder whose public fields callers fill directly. The constructor reads the builder through its
 * static getters, so later changes to the builder do not affect a built VersionInfo. equals and
 * hashCode cover all five fields, and a null tag or label equals only null.
 */
package com.alvotia.core;

public class VersionInfo {

    public final String tag;
    public final String label;
    public final int major;
    public final int minor;
    public final int patch;

    public VersionInfo(Builder builder) {
        this.tag = Builder.getTag(builder);
        this.label = Builder.getLabel(builder);
        this.major = Builder.getMajor(builder);
        this.minor = Builder.getMinor(builder);
        this.patch = Builder.getPatch(builder);
    }

    public int getMajor() {
        return major;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VersionInfo.class != o.getClass()) return false;

        VersionInfo that = (VersionInfo) o;

        if (major != that.major) return false;
        if (minor != that.minor) return false;
        if (patch != that.patch) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        return label != null ? label.equals(that.label) : that.label == null;

    }

    @Override
    public int hashCode() {
        // Starts from the tag's hash (0 when null), then mixes in label, major, minor and patch
        // with factor 31. A null tag and label with 1.2.3 gives ((0*31+1)*31+2)*31+3 = 1026.
        int result = tag != null ? tag.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + major;
        result = 31 * result + minor;
        result = 31 * result + patch;
        return result;
    }

    public int getMinor() {
        return minor;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Uses Object.toString, so the version numbers do not appear in the output.
        return super.toString();
    }

    public int getPatch() {
        return patch;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Has no setters or build method: callers assign the fields directly and pass the Builder to
     * the VersionInfo constructor.
     */
    public static class Builder {

        public String tag;
        public String label;
        public int major;
        public int minor;
        public int patch;

        public static int getMajor(Builder builder) {
            return builder.major;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static int getMinor(Builder builder) {
            return builder.minor;
        }

        public static int getPatch(Builder builder) {
            return builder.patch;
        }
    }
}
