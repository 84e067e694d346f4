/*
 * One string constant, decrypted once through CryptoUtil.decryptWith when the class loads.
 */
package com.alvotia.core;

public final class StringConstants12 {
    public static final String value;
    static {
        value = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
