/*
 * Event carrying a single boolean: two instances are equal exactly when their flags match, and
 * hashCode maps true to 1 and false to 0 to agree with equals.
 */
package com.alvotia.core;

public class BooleanEvent implements Event {
    public boolean flag;

    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BooleanEvent that = (BooleanEvent) obj;
        return flag == that.flag;
    }

    @Override
    public int hashCode() {
        return flag ? 1 : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
