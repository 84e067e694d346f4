/*
 * Holds two config-item sets with value equality: two pairs are equal when, in each position, the
 * sets are equal or both null. hashCode combines the two set hashes in the same way, with null
 * counted as 0, so equal pairs get equal hashes.
 */
package com.alvotia.core;

import java.util.Set;

public class SetPair {
    public final Set<ConfigItem> firstSet;
    public final Set<ConfigItem> secondSet;

    public SetPair(Set<ConfigItem> firstSet, Set<ConfigItem> secondSet) {
        this.firstSet = firstSet;
        this.secondSet = secondSet;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        SetPair configSets = (SetPair) obj;
        return (firstSet != null ? firstSet.equals(configSets.firstSet) : configSets.firstSet == null) &&
                (secondSet != null ? secondSet.equals(configSets.secondSet) : configSets.secondSet == null);

    }

    @Override
    public int hashCode() {
        int result = firstSet != null ? firstSet.hashCode() : 0;
        result = 31 * result +(secondSet != null ? secondSet.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Returns the default Object form, not the contents of the sets.
        return super.toString();
    }
}
