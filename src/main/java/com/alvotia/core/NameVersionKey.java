/*
 * Value key pairing a name with an integer version; equality and hash use both, and a null name is
 * allowed and matches only another null name.
 */
package com.alvotia.core;

public class NameVersionKey {

    public final String name;
    public final int version;
    public NameVersionKey(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NameVersionKey that = (NameVersionKey) o;

        if (version != that.version) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + version;
        return result;
    }

    @Override
    public String toString() {
        // Identity-based Object string, not the name and version.
        return super.toString();
    }

}
