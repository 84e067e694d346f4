/*
 * Event that carries a StateKey and a FlagPair and is compared by value, so pairs with equal parts
 * match as keys.
 */
package com.alvotia.core;

public class EventPair implements Event {
    public StateKey first;
    public FlagPair second;

    public EventPair(StateKey first, FlagPair second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check means a subclass instance never equals an EventPair.
        if (obj == null || EventPair.class != obj.getClass()) return false;

        EventPair registerKey = (EventPair) obj;

        // A null part equals only a null part, here and in hashCode, where null counts as 0.
        if (first != null ? !first.equals(registerKey.first) : registerKey.first != null) return false;
        return second != null ? second.equals(registerKey.second) : registerKey.second == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
