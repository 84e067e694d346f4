/*
 * Holds string constants: AGE is the literal "age", and the other two are computed by
 * CryptoUtil.decryptWith at class initialization.
 */
package com.alvotia.core;

public final class ExtraKeys {
    public static final String FIRST_EXTRA_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String AGE = "age";
    public static final String SECOND_EXTRA_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
