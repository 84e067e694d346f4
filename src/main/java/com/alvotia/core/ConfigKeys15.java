/*
 * Holds one string constant, decoded once at class initialization through CryptoUtil.
 */
package com.alvotia.core;

public final class ConfigKeys15 {

    public static final String configKeyA  = CryptoUtil.decryptWith(new byte[] {  }, StringDecoder.createBlockTwo());

}
