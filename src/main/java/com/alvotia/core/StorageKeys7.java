/*
 * Storage key constants: the first two are produced by CryptoUtil at class load, and the third is
 * a plain literal.
 */
package com.alvotia.core;

public final class StorageKeys7 {
    public static final String KEY_FIRST = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_SECOND = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_THIRD = "localizations";
}
