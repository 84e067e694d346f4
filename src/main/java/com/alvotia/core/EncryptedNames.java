/*
 * Two string constants computed once at class initialisation, each through CryptoUtil.decryptWith
 * with a block from StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

public final class EncryptedNames
{

    public EncryptedNames()
    {
    }

    public static final String nameA;
    public static final String nameB;

    static
    {
        byte[] arr = new byte[0];
        nameA = CryptoUtil.decryptWith(arr, StringDecoder.createBlockTwo());

        byte[] arr1 = new byte[0];
        nameB = CryptoUtil.decryptWith(arr1, StringDecoder.createBlockTwo());
    }
}
