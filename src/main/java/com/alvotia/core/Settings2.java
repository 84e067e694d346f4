/*
 * Event holding a version, a profile, a collection of sensor snapshots and an enabled flag, filled
 * from a mutable SettingsBuilder. equals and hashCode cover all four values. Null profile and
 * entries are handled on both sides, so two settings with null in the same places can still be
 * equal.
 */
package com.alvotia.core;

import java.util.Collection;
import java.util.HashSet;

public class Settings2 implements Event {
    public final int version;
    public final Profile profile;
    public final Collection<SensorSnapshot> entries;
    public final boolean enabled;

    public static class SettingsBuilder {
        public int version;
        public Profile profile;
        /**
         * Each builder starts with its own empty HashSet, so entries is non-null unless a caller
         * assigns null.
         */
        public Collection<SensorSnapshot> entries = new HashSet<>();
        public boolean enabled;

        public SettingsBuilder() {
        }

        /**
         * Returns a raw Collection, so the constructor's assignment is an unchecked conversion and
         * the element type is not verified.
         */
        public static Collection getEntries(SettingsBuilder builder) {
            return builder.entries;
        }

        public static Profile getProfile(SettingsBuilder builder) {
            return builder.profile;
        }

        public static int getVersion(SettingsBuilder builder) {
            return builder.version;
        }

        public static boolean getEnabled(SettingsBuilder builder) {
            return builder.enabled;
        }
    }

    public Settings2(SettingsBuilder settingsBuilder) {
        this.version = SettingsBuilder.getVersion(settingsBuilder);
        this.profile = SettingsBuilder.getProfile(settingsBuilder);
        // Stores the builder's collection itself, not a copy. Adding to builder.entries afterwards
        // therefore also changes this object's entries and its equals and hashCode results.
        this.entries =  SettingsBuilder.getEntries(settingsBuilder);
        this.enabled =  SettingsBuilder.getEnabled(settingsBuilder);
    }

     @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Settings2.class != obj.getClass()) {
            return false;
        }
        Settings2 other = (Settings2) obj;
        if (this.version != other.version) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.profile != null ? !this.profile.equals(other.profile) : other.profile != null) {
            return false;
        }
        if (this.entries != null) {
            // The collection's own equals decides; for two HashSets that is set equality,
            // independent of order.
            return this.entries.equals(other.entries);
        }
        return other.entries == null;
    }

    @Override
    public int hashCode() {
        int i;
        // Example: version 1, null profile, enabled true and an empty HashSet give (1 * 31 + 0) *
        // 31 = 961, then (961 + 1) * 31 = 29822, plus 0 = 29822.
        int i2 = ((this.version * 31) + (this.profile != null ? this.profile.hashCode() : 0)) * 31;
        if (this.enabled) {
            i = 1;
        } else {
            i = 0;
        }
        int i3 = (i2 + i) * 31;
        return i3 + (this.entries != null ? this.entries.hashCode() : 0);
    }

    public String toString() {
        return super.toString();
    }

}
