/*
 * Holds three string constants, each computed once at class load through CryptoUtil.decryptWith
 * with the StringDecoder.createBlockTwo() block.
 */
package com.alvotia.core;

public final class EncodedStrings32 {
    public static final String encodedValue1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
