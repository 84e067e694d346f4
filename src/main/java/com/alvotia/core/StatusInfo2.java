/*
 * Mutable holder of a status code and three boolean flags, with value equality over all four
 * fields.
 */
package com.alvotia.core;

public class StatusInfo2 {

    /**
     * The fields are public and non-final, so changing one after the object is used as a HashMap
     * key or set member changes its hash and breaks lookups.
     */
    public int code;
    public boolean active;
    public boolean visible;
    public boolean persistent;

    public StatusInfo2(int code, boolean active,
                      boolean visible, boolean persistent) {
        this.code = code;
        this.active = active;
        this.visible = visible;
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StatusInfo2.class != o.getClass()) return false;

        StatusInfo2 that = (StatusInfo2) o;

        if (code != that.code) return false;
        if (active != that.active) return false;
        if (visible != that.visible) return false;
        return persistent == that.persistent;

    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0 in turn; e.g. code 2, active, not visible, persistent gives
        // ((2*31+1)*31+0)*31+1 = 60544.
        int result = code;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (persistent ? 1 : 0);
        return result;
    }

    public boolean isActive() {
        return active;
    }

    public int getCode() {
        return code;
    }

    public boolean isVisible() {
        return visible;
    }
}
