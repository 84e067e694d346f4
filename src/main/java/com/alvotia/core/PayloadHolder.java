/*
 * Wraps one KeyValueStore reference, fixed in a final field at construction.
 */
package com.alvotia.core;

public class PayloadHolder {

    public final KeyValueStore payload;

    public PayloadHolder(KeyValueStore payload) {
        this.payload = payload;
    }
}
