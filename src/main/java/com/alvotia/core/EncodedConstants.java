/*
 * Holds two strings produced once, at class load, by CryptoUtil.decryptWith with
 * StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class EncodedConstants {

    public static final String ENCRYPTED_VALUE_1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String ENCRYPTED_VALUE_2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());


}
