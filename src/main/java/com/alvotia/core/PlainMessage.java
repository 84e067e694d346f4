/*
 * Stateless Event implementation; equality stays identity-based and toString keeps Object's
 * default form.
 */
package com.alvotia.core;

public class PlainMessage implements Event {
    @Override
    public String toString() {
        return super.toString();
    }
}
