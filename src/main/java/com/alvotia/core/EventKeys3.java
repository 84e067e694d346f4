/*
 * Holds seven string keys, each computed once at class initialization by CryptoUtil.decryptWith
 * from byte data and a StringDecoder key block. An exception thrown while computing any of them
 * surfaces as a class initialization error on first use.
 */
package com.alvotia.core;

public final class EventKeys3 {

    public static final String nameKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String tagKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String idKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String sourceKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String valueKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String typeKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String stateKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
