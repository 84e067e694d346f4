/*
 * Holds six string settings copied from a Builder when constructed, and compares and hashes
 * instances by the values of all six. Callers fill the Builder's public fields directly and pass
 * it to the constructor, which reads them through the Builder's static getters. Fields may be
 * null; equals and hashCode treat null as a value of its own.
 */
package com.alvotia.core;

public class ConfigSet {
    public final String host;
    public final String path;
    public final String token;
    public final String region;
    public final String scope;
    public final String label;

    /**
     * Each value is read from the builder once, so later changes to that builder do not reach this
     * instance. Unset builder fields stay null.
     */
    public ConfigSet(Builder builder) {
        this.host = Builder.getHost(builder);
        this.path = Builder.getPath(builder);
        this.token = Builder.getToken(builder);
        this.region = Builder.getRegion(builder);
        this.scope = Builder.getScope(builder);
        this.label = Builder.getLabel(builder);
    }

    /** @noinspection EqualsReplaceableByObjectsCall*/
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing exact classes rather than using instanceof means an instance of any subclass
        // never equals a plain ConfigSet.
        if (obj == null || ConfigSet.class != obj.getClass())
            return false;

        ConfigSet that = (ConfigSet) obj;

        // Two nulls count as equal and null against non-null as unequal. The same rule holds for
        // each of the six fields.
        if (host != null ? !host.equals(that.host) : that.host != null)
            return false;
        if (path != null ? !path.equals(that.path) : that.path != null)
            return false;
        if (token != null ? !token.equals(that.token) : that.token != null)
            return false;
        if (region != null ? !region.equals(that.region) : that.region != null)
            return false;
        if (scope != null ? !scope.equals(that.scope) : that.scope != null)
            return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them, with 0 for null and 31 as the
        // multiplier, so equal instances always hash alike. If only host is set, the result is
        // host.hashCode() times 31 to the fifth power, with int overflow wrapping.
        int result = host != null ? host.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (scope != null ? scope.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Gives Object's class-name-and-identity form, so no field values, token included, show up
        // in the text.
        return super.toString();
    }

    public static class Builder {
        public String token;
        public String path;
        public String host;
        public String label;
        public String region;
        public String scope;

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public static String getHost(Builder builder) {
            return builder.host;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static String getScope(Builder builder) {
            return builder.scope;
        }
    }
}
