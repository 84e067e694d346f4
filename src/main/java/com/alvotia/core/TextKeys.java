/*
 * Holds one string constant, decoded once at class initialization through CryptoUtil with
 * StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class TextKeys {

    public static final String textKeyA = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());

}
