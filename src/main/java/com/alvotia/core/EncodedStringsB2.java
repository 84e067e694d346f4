package com.alvotia.core;

/**
 * Contains obfuscated strings used by the SDK.
 */
public final class EncodedStringsB2 {

    public static final String keyA = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyB = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyC = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
}
