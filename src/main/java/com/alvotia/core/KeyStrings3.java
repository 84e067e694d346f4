package com.alvotia.core;

public final class KeyStrings3 {
   public static final String keyOne = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String keyTwo = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String keyThree = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
   public static final String keyFour = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
