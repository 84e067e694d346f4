package com.alvotia.core;

/**
 * Contains obfuscated strings used by the SDK.
 */
public final class EncodedStringsC2 {

    public static final String keyA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
