/*
 * Single string produced once at class initialization by CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class EncodedConstantsH {

    public static final String value = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
