/*
 * Holds a version, name and value copied from a Builder whose public fields the caller fills in
 * directly; equals and hashCode compare all three with null-safe checks.
 */
package com.alvotia.core;

public class AppIdentity {

    public final Integer version;
    public final String name;
    public final String value;

    /**
     * Reads the builder once, so later changes to its fields don't reach this object; a null
     * builder throws here.
     */
    public AppIdentity(Builder b) {
        this.version = Builder.getVersion(b);
        this.name = Builder.getName(b);
        this.value = Builder.getValue(b);
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Class<?> aClass = o.getClass();
        // An exact-class match, so an instance of a subclass never equals an AppIdentity.
        if (AppIdentity.class != aClass) return false;

        AppIdentity appIdentity = (AppIdentity) o;

        if (version != null ? !version.equals(appIdentity.version) : appIdentity.version != null)
            return false;
        if (name != null ? !name.equals(appIdentity.name) : appIdentity.name != null) return false;
        return value != null ? value.equals(appIdentity.value) : appIdentity.value == null;
    }

    @Override
    public int hashCode() {
        // For version 2 with null name and value: 2, then 31*2 = 62, then 31*62 = 1922.
        int result = version != null ? version.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Gives Object's default text, not the field values.
        return super.toString();
    }

    public static class Builder {
        public String value;
        public String name;
        public Integer version;

        public static String getValue(Builder b) {
            return b.value;
        }

        public static String getName(Builder b) {
            return b.name;
        }

        public static Integer getVersion(Builder b) {
            return b.version;
        }
    }

}
