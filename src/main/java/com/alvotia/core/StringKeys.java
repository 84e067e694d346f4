/*
 * Two string keys computed once at class initialization through CryptoUtil.decryptWith; they are
 * not compile-time constants.
 */
package com.alvotia.core;

public final class StringKeys {
    public static final String secondaryKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String primaryKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
