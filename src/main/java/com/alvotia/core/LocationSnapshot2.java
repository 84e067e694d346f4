/*
 * Value object pairing a collection of ConfigData with a timestamp and an optional enabled flag,
 * built through its nested Builder. Builder.build checks configs with ApiLevels.checkNotNull and
 * requires a positive timestamp before it constructs. equals and hashCode cover all three fields,
 * so snapshots with the same contents compare equal.
 */
package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;

public class LocationSnapshot2 {
    public final Collection<ConfigData> configs;
    public final long timestamp;
    public final Boolean enabled;

    public LocationSnapshot2(Builder builder) {
        // Calling the public constructor directly bypasses build's checks, so a null configs
        // becomes an empty list here and equals never sees null.
        this.configs = Builder.getConfigs(builder) != null ? Builder.getConfigs(builder) :
                Collections.<ConfigData>emptyList();
        this.timestamp = Builder.getTimestamp(builder);
        this.enabled = Builder.getEnabled(builder);
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LocationSnapshot2.class != o.getClass()) {
            return false;
        }

        LocationSnapshot2 that = (LocationSnapshot2) o;

        // The timestamp is compared first as the cheapest test, then configs through
        // Collection.equals, then enabled with null treated as a distinct value.
        if (timestamp != that.timestamp) {
            return false;
        }
        if (!configs.equals(that.configs)) {
            return false;
        }
        return enabled != null ? enabled.equals(that.enabled) : that.enabled == null;
    }

    @Override
    public int hashCode() {
        int result = configs.hashCode();
        // Folds the long into an int: for timestamp 0x100000005, the high word 1 XOR the low word
        // 5 gives 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        return result;
    }

    public Collection<ConfigData> getConfigs() {
        return this.configs;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public static class Builder {

        public Collection<ConfigData> configs;
        public long timestamp;
        public Boolean enabled;

        public LocationSnapshot2 build() {
            ApiLevels.checkNotNull(this.configs);
            // Zero counts as unset, so a builder whose timestamp was never assigned (0L) throws
            // here.
            if (this.timestamp <= 0L) {
                throw new IllegalArgumentException("Argument should be positive");
            }
            return new LocationSnapshot2(this);
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static Collection<ConfigData> getConfigs(Builder builder) {
            return builder.configs;
        }

        public static Boolean getEnabled(Builder builder) {
            return builder.enabled;
        }
    }

    @Override
    public String toString() {
        // Returns Object's default identity-based form, not the field values.
        return super.toString();
    }
}
