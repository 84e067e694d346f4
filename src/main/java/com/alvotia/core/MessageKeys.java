/*
 * Holds two string constants, each decoded once at class initialization through CryptoUtil with
 * the block from StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class MessageKeys {

    public static final String messageKeyA = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());

    public static final String messageKeyB = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());

}
