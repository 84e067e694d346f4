/*
 * Two string constants, each decoded once at class load through CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class HeaderKeys2 {
    public static final String KEY_ONE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_TWO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
