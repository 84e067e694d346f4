/*
 * Event wrapping one ConfigItem, with equality and hash delegated to that item; a null item equals
 * only another wrapper holding null, and it hashes to 0.
 */
package com.alvotia.core;

public class ObjectWrapper implements Event {
    public ConfigItem value;

    public ObjectWrapper(ConfigItem value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ObjectWrapper that = (ObjectWrapper) obj;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // This is Object's identity-based form, so equal wrappers can print differently.
        return super.toString();
    }
}
