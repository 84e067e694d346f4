/*
 * Immutable filter settings resolved from a nullable Builder: each unset builder field falls back
 * to a default, and equals and hashCode compare all five resolved values.
 */
package com.alvotia.core;

public class FilterConfig2 {

    public final int maxCount;
    public final boolean enabled;
    public final boolean allowBackground;
    public final boolean collectLocation;
    public final boolean collectDebug;

    public FilterConfig2(Builder config) {
        // Unset fields resolve as maxCount Integer.MAX_VALUE, enabled true, and the rest false; an
        // empty Builder gives (2147483647, true, false, false, false), equal to one with those
        // values set explicitly.
        this.maxCount = config.maxCount != null ? config.maxCount : Integer.MAX_VALUE;
        this.enabled = config.enabled != null ? config.enabled : true;
        this.allowBackground = config.allowBackground != null ? config.allowBackground : false;
        this.collectLocation = config.collectLocation != null ? config.collectLocation : false;
        this.collectDebug = config.collectDebug != null ? config.collectDebug : false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so a subclass instance can compare
        // equal.
        if (!(o instanceof FilterConfig2)) return false;

        FilterConfig2 that = (FilterConfig2) o;

        if (maxCount != that.maxCount) return false;
        if (enabled != that.enabled) return false;
        if (allowBackground != that.allowBackground) return false;
        if (collectLocation != that.collectLocation) return false;

        return collectDebug == that.collectDebug;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right with factor 31 in int arithmetic, which wraps on
        // overflow; equal configs always give equal hashes.
        int result = maxCount;
        result = result * 31 + (enabled ? 1 : 0);
        result = result * 31 + (allowBackground ? 1 : 0);
        result = result * 31 + (collectLocation ? 1 : 0);
        result = result * 31 + (collectDebug ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        public Integer maxCount;
        public Boolean enabled;
        public Boolean collectLocation;
        public Boolean allowBackground;
        public Boolean collectDebug;

        /**
         * The static getters return raw builder values, null when unset, not the resolved
         * defaults.
         */
        public static Boolean getAllowBackground(Builder b) {
            return b.allowBackground;
        }

        public static Boolean getEnabled(Builder b) {
            return b.enabled;
        }

        public static Integer getMaxCount(Builder b) {
            return b.maxCount;
        }

        public static Boolean getCollectLocation(Builder b) {
            return b.collectLocation;
        }

        public static Boolean getCollectDebug(Builder b) {
            return b.collectDebug;
        }
    }
}
