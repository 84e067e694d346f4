/*
 * Holds a mutable tri-state flag, an enabled switch and a fixed owner subscriber. Two instances
 * with the same three fields compare equal and hash alike.
 */
package com.alvotia.core;

public class ConfigState {
    public Boolean flag;
    public boolean enabled;
    public final ComponentSubscriber owner;

    public ConfigState(ComponentSubscriber validationSubscriber) {
        this.owner = validationSubscriber;
        // flag starts as null, a third state apart from true and false. equals and hashCode treat
        // null as a value of its own, so a fresh instance equals only another fresh instance with
        // an equal owner.
        this.flag = null;
        this.enabled = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ConfigState.class == o.getClass()) {
            ConfigState other = (ConfigState) o;
            if (this.enabled != other.enabled) {
                return false;
            }
            ComponentSubscriber validationSubscriber = this.owner;
            if (validationSubscriber != null ? !validationSubscriber.equals(other.owner) : other.owner != null) {
                return false;
            }
            Boolean bool = this.flag;
            if (bool != null) {
                return bool.equals(other.flag);
            }
            return other.flag == null;
        }
        return false;
    }

    /**
     * Combines owner, flag and enabled with the 31-multiplier scheme over the same fields that
     * equals compares. For example, a null owner, a null flag and enabled true give ((0*31 + 0) *
     * 31) + 1 = 1.
     */
    public int hashCode() {
        ComponentSubscriber validationSubscriber = this.owner;
        int i = 0;
        int hashCode = (validationSubscriber != null ? validationSubscriber.hashCode() : 0) * 31;
        Boolean bool = this.flag;
        if (bool != null) {
            i = bool.hashCode();
        }
        return ((hashCode + i) * 31) + (this.enabled ? 1 : 0);
    }

    public String toString() {
        return super.toString();
    }
}
