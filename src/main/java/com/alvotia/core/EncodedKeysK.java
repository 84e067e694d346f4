/*
 * Holds two string constants computed at class initialization via CryptoUtil.decryptWith with an
 * empty byte array.
 */
package com.alvotia.core;

public final class EncodedKeysK {

    public static final String keyAlpha = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyBeta = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
