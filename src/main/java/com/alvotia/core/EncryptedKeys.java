/*
 * Holds four plain key-name constants and four further strings computed once when the class
 * initialises, each by CryptoUtil.decryptWith over a byte array and a block from
 * StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

public final class EncryptedKeys
{

    public EncryptedKeys()
    {
    }

    public static final String SESSION_ID = "session_id";
    public static final String SPEED = "speed";
    public static final String TYPE = "type";
    public static final String SAMPLE = "sample";

    public static final String keyA;
    public static final String keyB;
    public static final String keyC;
    public static final String keyD;

    /**
     * Runs on first use of the class; an exception here surfaces as ExceptionInInitializerError
     * and leaves the class unusable.
     */
    static
    {
        byte[] arr = new byte[0];
        keyA = CryptoUtil.decryptWith(arr, StringDecoder.createBlockTwo());

        byte[] arr1 = new byte[0];
        keyB = CryptoUtil.decryptWith(arr1, StringDecoder.createBlockTwo());

        byte[] arr2 = new byte[0];
        keyC = CryptoUtil.decryptWith(arr2, StringDecoder.createBlockTwo());

        byte[] arr3 = new byte[0];
        keyD = CryptoUtil.decryptWith(arr3, StringDecoder.createBlockTwo());
    }
}
