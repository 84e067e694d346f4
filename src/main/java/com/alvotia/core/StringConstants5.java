/*
 * Declares five string constants, each computed once at class initialisation by
 * CryptoUtil.decryptWith from a byte array and the result of StringDecoder.createBlockTwo; an
 * exception there surfaces when the class first loads.
 */
package com.alvotia.core;

public final class StringConstants5 {
    public static final String constantOne = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantTwo = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantThree = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantFour = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantFive = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo());
}
