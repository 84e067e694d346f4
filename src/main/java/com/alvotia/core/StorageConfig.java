/*
 * Holds storage limits and collection switches, built either from fixed defaults or from a
 * ConfigValues whose non-null values override them. The no-arg constructor delegates to
 * setDefaults, and the ConfigValues constructor repeats the same default numbers inline, so the
 * two must be changed together. ConfigValues exposes its values through static getters, which that
 * constructor calls twice per field: once for the null check and once for the value. equals and
 * hashCode both use all eleven fields.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Local storage limits and collection switches, with their defaults.
 */
public class StorageConfig {
    public int maxBytes;
    public int maxEntries;
    public long maxAgeMillis;
    public boolean collectLocation;
    public boolean collectDebug;
    public long maxSizeBytes;
    public int maxCount;
    public long minFreeBytes;
    public long chunkBytes;
    public Map<String, FilterConfig2> pages;
    public boolean allowBackground;



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StorageConfig other = (StorageConfig) o;

        // Compares all eleven fields; pages uses Map.equals, so two distinct maps with the same
        // entries match.
        if (maxBytes != other.maxBytes) return false;
        if (maxAgeMillis != other.maxAgeMillis) return false;
        if (maxSizeBytes != other.maxSizeBytes) return false;
        if (maxCount != other.maxCount) return false;
        if (chunkBytes != other.chunkBytes) return false;
        if (maxEntries != other.maxEntries) return false;
        if (collectLocation != other.collectLocation) return false;
        if (collectDebug != other.collectDebug) return false;
        if (minFreeBytes != other.minFreeBytes) return false;
        if (allowBackground != other.allowBackground) return false;
        return pages != null ? pages.equals(other.pages) : other.pages == null;
    }

    @Override
    public int hashCode() {
        int result = maxBytes;
        // Longs are folded as high 32 bits XOR low 32 bits, as Long.hashCode does; 86,400,000 is
        // below 2^32, so it folds to itself.
        result = 31 * result + (int) (maxAgeMillis ^ (maxAgeMillis >>> 32));
        result = 31 * result + (int) (maxSizeBytes ^ (maxSizeBytes >>> 32));
        result = 31 * result + maxCount;
        result = 31 * result + (int) (chunkBytes ^ (chunkBytes >>> 32));
        result = 31 * result + maxEntries;
        result = 31 * result + (collectLocation ? 1 : 0);
        result = 31 * result + (collectDebug ? 1 : 0);
        result = 31 * result + (pages != null ? pages.hashCode() : 0);
        result = 31 * result + (int) (minFreeBytes ^ (minFreeBytes >>> 32));
        result = 31 * result + (allowBackground ? 1 : 0);
        return result;
    }

    public StorageConfig() {
        setDefaults();
    }

    /**
     * Resets all eleven fields, replacing pages with a new empty map rather than clearing the old
     * one.
     */
    public void setDefaults() {
        maxBytes = 30 * 1024;                 // 30 KB
        maxAgeMillis = 24 * 60 * 60 * 1000;   // 24 hours
        maxSizeBytes = 10 * 1024 * 1024;      // 10 MB
        maxCount = 10;
        chunkBytes = 1024 * 1024;             // 1 MB
        maxEntries = 500;
        collectLocation = true;
        collectDebug = true;
        // 300 * 1024 = 307,200 bytes.
        minFreeBytes = 300 * 1024;
        pages = new HashMap<>();
        allowBackground = true;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Takes each value from the given config, falling back to the default where it is missing.
     */
    public StorageConfig(ConfigValues config) {
        // config must be non-null, because getMaxAgeMillis on the next line reads its field. A
        // false override is kept; for example, collectDebug false stays false, while null gives
        // true.
        this.maxBytes = ConfigValues.getMaxBytes(config) != null ? ConfigValues.getMaxBytes(config) : 30 * 1024;
        // 24*60*60*1000 = 86,400,000 fits in an int, so the int product does not overflow before
        // widening to long.
        this.maxAgeMillis = ConfigValues.getMaxAgeMillis(config) != null ? ConfigValues.getMaxAgeMillis(config) : 24 * 60 * 60 * 1000;  // 24 hours
        this.maxSizeBytes = ConfigValues.getMaxSizeBytes(config) != null ? ConfigValues.getMaxSizeBytes(config): 10 * 1024 * 1024;  // 10 MB
        this.maxCount = ConfigValues.getMaxCount(config) != null ? ConfigValues.getMaxCount(config): 10;
        this.chunkBytes = ConfigValues.getChunkBytes(config) != null ? ConfigValues.getChunkBytes(config): 1024 * 1024;
        this.maxEntries = ConfigValues.getMaxEntries(config) != null  ? ConfigValues.getMaxEntries(config) : 500;
        this.collectLocation = ConfigValues.getCollectLocation(config) != null ? ConfigValues.getCollectLocation(config): true;
        this.collectDebug = ConfigValues.getCollectDebug(config) != null ? ConfigValues.getCollectDebug(config): true;
        this.minFreeBytes = ConfigValues.getMinFreeBytes(config) != null ? ConfigValues.getMinFreeBytes(config): 300 * 1024;
        // A config map is kept by reference, so later edits to it show up here; a null map is
        // replaced by a new empty HashMap.
        this.pages = ConfigValues.getPages(config) != null ? ConfigValues.getPages(config) : new HashMap<String, FilterConfig2>();
        this.allowBackground = ConfigValues.getAllowBackground(config) != null ? ConfigValues.getAllowBackground(config): true;
    }

    /**
     * Nullable overrides: where a getter returns null, the StorageConfig constructor uses its
     * built-in default instead.
     */
    public static class ConfigValues {
        public Long maxBytes;
        public Long chunkBytes;
        public Long maxAgeMillis;
        public Long minFreeBytes;
        public Integer maxEntries;
        public Map<String, FilterConfig2> pages;
        public Boolean collectLocation;
        public Boolean collectDebug;
        public Boolean allowBackground;
        public static Integer getMaxCount(ConfigValues config) {
            return null;
        }

        public static Long getChunkBytes(ConfigValues config) {
            return config.chunkBytes;
        }

        public static Map getPages(ConfigValues config) {
            return config.pages;
        }

        public static Long getMaxSizeBytes(ConfigValues config) {
            return null;
        }

        public static Integer getMaxEntries(ConfigValues config) {
            return config.maxEntries;
        }

        public static Boolean getCollectLocation(ConfigValues config) {
            return config.collectLocation;
        }

        public static Long getMinFreeBytes(ConfigValues config) {
            return config.minFreeBytes;
        }

        public static Integer getMaxBytes(ConfigValues config) {
            return null;
        }

        public static Boolean getAllowBackground(ConfigValues config) {
            return config.allowBackground;
        }

        public static Boolean getCollectDebug(ConfigValues config) {
            return config.collectDebug;
        }

        public static Long getMaxAgeMillis(ConfigValues config) {
            return config.maxAgeMillis;
        }

    }
}
