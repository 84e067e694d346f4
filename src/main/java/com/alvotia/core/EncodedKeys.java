/*
 * Holds one string produced at class load by CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class EncodedKeys {

    public static final String ENCRYPTED_VALUE_1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());


}
