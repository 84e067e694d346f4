/*
 * Two string constants, each produced by CryptoUtil when the class is first loaded.
 */
package com.alvotia.core;

public final class ServerKeys {
    public static final String KEY_ALPHA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_BETA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
