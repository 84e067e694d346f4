/*
 * An event that carries a string key and a string-to-string map and is compared by value.
 */
package com.alvotia.core;

import java.util.Map;

public class KeyValueSet implements Event
{
    public String key;
    public Map<String, String> values;

    public KeyValueSet(String key, Map<String, String> values)
    {
        this.key = key;
        this.values = values;
    }

    /**
     * Two sets are equal when both keys and both maps match, with two nulls counting as a match.
     * Map equality compares entries, not insertion order.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyValueSet that = (KeyValueSet) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return values != null ? values.equals(that.values) : that.values == null;
    }

    @Override
    public int hashCode()
    {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Gives Object's default form, built from the class name and the overridden hashCode.
        return super.toString();
    }

}
