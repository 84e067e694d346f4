/*
 * Wraps one Handle as an Event whose equals and hashCode both come from the wrapped Handle, so two
 * wrappers around equal handles compare equal.
 */
package com.alvotia.core;

public class ConfigWrapper implements Event {

    public final Handle wrapped;

    public ConfigWrapper(Handle wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (ConfigWrapper.class != o.getClass())) return false;
        final ConfigWrapper that = (ConfigWrapper) o;
        // Needs a non-null wrapped handle; a null one throws NullPointerException here and in
        // hashCode.
        return this.wrapped.equals(that.wrapped);
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
