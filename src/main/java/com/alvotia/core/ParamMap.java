/*
 * Wraps a string-keyed map of arbitrary values; equality and hash code are exactly the map's, so
 * instances with equal entries compare equal.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
    public final Map<String, Object> params;

    public ParamMap() {
        this.params = new HashMap<>();
    }

    /**
     * Copies the entries into a new HashMap, so later changes to the argument do not reach this
     * instance; a null argument throws NullPointerException.
     */
    public ParamMap(Map<String, Object> map) {
        this.params = new HashMap<>(map);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ParamMap that = (ParamMap) o;

        return params.equals(that.params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Returns the live internal map, so modifying it changes equals and hashCode results.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
