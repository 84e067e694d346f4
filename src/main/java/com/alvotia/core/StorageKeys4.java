/*
 * Holds three string keys, each produced by CryptoUtil.decryptWith when the class is first loaded.
 */
package com.alvotia.core;

public final class StorageKeys4 {
    public static final String firstKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String secondKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String thirdKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
