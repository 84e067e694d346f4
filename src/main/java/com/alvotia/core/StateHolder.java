/*
 * Holds one mutable int, state, which toString overwrites with a fixed value.
 */
package com.alvotia.core;

public class StateHolder {

    public int state;

    @Override
    public String toString() {
        state = -1047118704;
        return new String(
                new byte[] {}
        );
    }
}
