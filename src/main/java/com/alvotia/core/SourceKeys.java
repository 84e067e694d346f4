/*
 * Holds four strings, each computed once at class initialization by CryptoUtil.decryptWith from a
 * byte array and a StringDecoder block.
 */
package com.alvotia.core;

public final class SourceKeys {
    public static final String valueOne = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String valueTwo = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String valueThree = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String valueFour = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
