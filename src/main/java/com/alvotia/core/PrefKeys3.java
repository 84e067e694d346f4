/*
 * Holds three string keys, each computed once at class initialization by CryptoUtil.decryptWith
 * from byte data and a StringDecoder key block.
 */
package com.alvotia.core;

public final class PrefKeys3 {

    public static final String nameKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String tagKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String valueKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
