package com.alvotia.core;

public class StateKey {

    public final int state;
    public final boolean ignoreThreshold;

    public StateKey(int state, boolean ignoreThreshold) {
        this.state = state;
        this.ignoreThreshold = ignoreThreshold;
    }

    public boolean isValid() {
        return state != -1;
    }

    public boolean isOne() {
        return state == 1;
    }

    public boolean isFlagSet() {
        return ignoreThreshold;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StateKey stateKey = (StateKey) o;

        if (state != stateKey.state) return false;
        return ignoreThreshold == stateKey.ignoreThreshold;

    }

    @Override
    public int hashCode() {
        int result = state;
        result = 31 * result + (ignoreThreshold ? 1 : 0);
        return result;
    }
}
