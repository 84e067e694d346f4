/*
 * Event value that carries a version, a collection of sensor snapshots and two component
 * subscribers. Its fields are set from a Builder whose public fields have different names. Callers
 * fill in the builder and pass it to the constructor. Equals and hashCode both cover all four
 * fields, so two snapshots with the same contents compare equal.
 */
package com.alvotia.core;

import java.util.Collection;

public class ConfigSnapshot2 implements Event {

    public int version;
    public Collection<SensorSnapshot> items;
    public ComponentSubscriber<ScanBatch> entries;
    public ComponentSubscriber<Settings2> indexes;

    /**
     * Copies the values by reference through the builder's static getters: type becomes version,
     * name becomes entries, sink becomes indexes and sampleCount becomes items. A null builder
     * throws NullPointerException on the first read.
     */
    public ConfigSnapshot2(final Builder builder) {
        this.version = Builder.getVersion(builder);
        this.entries = Builder.getEntries(builder);
        this.indexes = Builder.getIndexes(builder);
        this.items = Builder.getItems(builder);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // The exact class comparison means a subclass instance never equals a ConfigSnapshot2,
        // which keeps equals symmetric.
        if (other == null || ConfigSnapshot2.class != other.getClass()) return false;

        final ConfigSnapshot2 that = (ConfigSnapshot2) other;

        if (version != that.version) return false;
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) return false;
        if (indexes != null ? !indexes.equals(that.indexes) : that.indexes != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        // The fields are public and mutable, so changing one after the snapshot is stored in a
        // hash-based collection changes this value.
        int result = version;
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        result = 31 * result + (indexes != null ? indexes.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        public int type;
        public Collection<SensorSnapshot> sampleCount;
        public ComponentSubscriber<ScanBatch> name;
        public ComponentSubscriber<Settings2> sink;

        public static int getVersion(Builder builder) {
            return builder.type;
        }

        public static Collection<SensorSnapshot> getItems(Builder builder) {
            return builder.sampleCount;
        }

        public static ComponentSubscriber<ScanBatch> getEntries(Builder builder) {
            return builder.name;
        }

        public static ComponentSubscriber<Settings2> getIndexes(Builder builder) {
            return builder.sink;
        }
    }
}
