/*
 * Int holder whose toString also overwrites value, so printing an instance changes its state.
 */
package com.alvotia.core;

public class ValueHolder {
    public int value;

    @Override // java.lang.Object
    public String toString() {
        this.value = 969921654;
        byte[] bytes = {};
        return new String(bytes);
    }
}
