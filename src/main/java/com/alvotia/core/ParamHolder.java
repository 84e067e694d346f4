/*
 * Event carrying a subscriber and an integer mode in two final fields, with value equality over
 * both, so two holders built from equal subscribers and the same mode compare and hash alike.
 */
package com.alvotia.core;

public class ParamHolder implements Event {
    public final int mode;
    public final ComponentSubscriber<FeatureFlags3> source;

    public ParamHolder(ComponentSubscriber<FeatureFlags3> source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    /**
     * Shorthand for the constructor with mode fixed at 1.
     */
    public static ParamHolder wrapWith(ComponentSubscriber<FeatureFlags3> source) {
        return new ParamHolder(source, 1);
    }

    @Override
    public boolean equals(Object param1) {
        if (this == param1) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to a ParamHolder even
        // with the same fields.
        if (param1 != null && ParamHolder.class == param1.getClass()) {
            ParamHolder that = (ParamHolder)param1;
            if (this.mode != that.mode) {
                return false;
            }
            if (this.source != null) {
                return this.source.equals(that.source);
            } else {
                return that.source == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, keeping equal objects at equal hashes; a
        // null source counts as 0, and for a source hashing to 10 with mode 1 the result is
        // 31*10+1 = 311.
        int result = this.source != null ? this.source.hashCode() : 0;
        result = 31 * result + this.mode;
        return result;
    }

    @Override
    public String toString() {
        // Object.toString prints the class name, @ and the hex of the overridden hashCode, so
        // equal holders print the same text.
        return super.toString();
    }
}
