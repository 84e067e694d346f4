/*
 * Four string constants, each produced at class load by CryptoUtil.decryptWith using the block
 * from StringDecoder.createBlockTwo. They are computed once and then shared.
 */
package com.alvotia.core;

public final class TokenKeys {
    public static final String KEY_ONE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_TWO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_THREE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_FOUR = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
