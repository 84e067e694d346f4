/*
 * Holds seven string constants, each computed once, when the class is first initialized, by
 * passing a byte array and a block from StringDecoder to CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class Constants5
{
  /**
   * Each constant calls createBlockTwo again, so the pair of calls runs seven times during class
   * initialization. An exception from any of them makes initialization of the whole class fail.
   */
  public static final String firstConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
  public static final String secondConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
  public static final String thirdConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
  public static final String fourthConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
  public static final String fifthConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
  public static final String sixthConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
  public static final String seventhConstant = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
