/*
 * Three string constants, each computed once at class initialization through
 * CryptoUtil.decryptWith with a block from StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

public final class StringConstants {
    public static final String nameA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String nameB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String nameC = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
