/*
 * Holds one string constant, computed once at class initialization by passing a fixed byte array
 * and the block from StringDecoder.createBlockTwo to CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class EncodedValueHolder {

    public static final String value = CryptoUtil
        .decryptWith(new byte[]{-22, 50, 34, 8, 49, 16, 56, 1, 38, -59, 36, 100, -98, 122, -93, -76, 35, -36, 99, 49, 108, -19, -41, 120, 17, -111, -89, 48, -113, -36, 81, -44}, StringDecoder.createBlockTwo());
}
