package com.alvotia.core;

public class FeatureFlags3 implements Event {

    public final boolean enabled;
    public final Profile settings;
    public final boolean strict;
    public final boolean verbose;

    public static class Builder {
        public boolean enabled;
        public Profile settings;
        public boolean strict;
        public boolean verbose;

        public static boolean isStrict(Builder builder) {
            return builder.strict;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Profile getSettings(Builder builder) {
            return builder.settings;
        }

        public static boolean isVerbose(Builder builder) {
            return builder.verbose;
        }
    }

    public FeatureFlags3(Builder builder) {
        this.settings = Builder.getSettings(builder);
        this.enabled = Builder.isEnabled(builder);
        this.strict = Builder.isStrict(builder);
        this.verbose = Builder.isVerbose(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FeatureFlags3.class != o.getClass()) {
            return false;
        }
        FeatureFlags3 other = (FeatureFlags3) o;
        if (this.enabled != other.enabled || this.strict != other.strict || this.verbose != other.verbose) {
            return false;
        }
        Profile settings = this.settings;
        Profile otherSettings = other.settings;
        return settings != null ? settings.equals(otherSettings) : otherSettings == null;
    }

    @Override
    public int hashCode() {
        Profile settings = this.settings;
        return (((((((settings != null ? settings.hashCode() : 0) * 31) + (this.enabled ? 1 : 0)) * 31) + (this.strict ? 1 : 0)) * 31) + (this.verbose ? 1 : 0));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
