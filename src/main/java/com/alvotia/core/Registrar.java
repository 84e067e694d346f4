/*
 * Calls CoreUtils.buildTag once when the class initializes and discards its result; DEFAULT_CODE
 * is 0.
 */
package com.alvotia.core;

public class Registrar {
    public static final int DEFAULT_CODE = 0x0;

    static {
        CoreUtils.buildTag(Registrar.class);
    }
}
