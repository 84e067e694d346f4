/*
 * Single string constant computed during class initialization by CryptoUtil.decryptWith from a
 * byte array and a StringDecoder block.
 */
package com.alvotia.core;

public final class StringConstants7 {
    public static final String value = CryptoUtil.decryptWith(
            new byte[] {

            },
            StringDecoder.createBlockTwo()
    );
}
