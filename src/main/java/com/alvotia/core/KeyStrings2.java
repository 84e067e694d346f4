/*
 * Four string constants, each computed once at class initialization by CryptoUtil.decryptWith from
 * an empty byte array and StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class KeyStrings2 {
    public static final String FIRST_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SECOND_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String THIRD_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String FOURTH_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
