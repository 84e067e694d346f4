/*
 * Holds fourteen string constants, each computed once when the class is first initialized. Every
 * constant passes its own byte array and a fresh block from StringDecoder.createBlockTwo() to
 * CryptoUtil.decryptWith. The fields initialize in textual order, so createBlockTwo runs fourteen
 * times. An exception from either call fails class initialization, and any later use of ConstantsE
 * then fails too.
 */
package com.alvotia.core;

public final class ConstantsE {

  /**
   * Other classes read these values only through the static fields; the class has no methods of
   * its own.
   */
  public static final String CONSTANT_1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_5 =
            CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
           
  public static final String CONSTANT_6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_7 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_8 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_9 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_10 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_11 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_12 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_13 =
            CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  public static final String CONSTANT_14 =
            CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
