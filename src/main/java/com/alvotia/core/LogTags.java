/*
 * Three key constants, each set once when the class is initialized by a CryptoUtil.decryptWith
 * call with a new StringDecoder.createBlockTwo block.
 */
package com.alvotia.core;

public final class LogTags {
    public static final String ITEMS_KEY;
    public static final String TIMESTAMP_KEY;
    public static final String ENABLED_KEY;

    static {
        ITEMS_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        TIMESTAMP_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        ENABLED_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
