/*
 * Holds six string constants, each computed once during class initialization. Each comes from
 * calling CryptoUtil.decryptWith with a byte array and the block from
 * StringDecoder.createBlockTwo(), so their values depend entirely on those two calls.
 */
package com.alvotia.core;

public final class ConfigKeys14 {
    public static final String tagJ = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagK = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagL = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagM = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagN = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
