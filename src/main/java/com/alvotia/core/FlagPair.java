package com.alvotia.core;

public class FlagPair {
    public boolean first;
    public boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || FlagPair.class != obj.getClass()) return false;

        FlagPair flagPair = (FlagPair) obj;

        if (first != flagPair.first) return false;
        return second == flagPair.second;
    }

    @Override
    public int hashCode() {
        int result = (first ? 1 : 0);
        result = 31 * result + (second ? 1 : 0);
        return result;
    }
}
