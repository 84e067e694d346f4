/*
 * Five string constants, each produced by CryptoUtil.decryptWith from an empty byte array and a
 * block from StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class Labels2 {
   /**
    * All five are computed once during class initialization, so a failure in either call surfaces
    * as an initialization error on first use.
    */
   public static final String labelOne = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String labelTwo = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String labelThree = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String labelFour = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String labelFive = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
