/*
 * Two key constants, each set once at class load by a CryptoUtil.decryptWith call.
 */
package com.alvotia.core;

public final class ErrorMessages {
    public static final String TYPE_KEY;
    public static final String TIMESTAMP_KEY;

    static {
        TYPE_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        TIMESTAMP_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
