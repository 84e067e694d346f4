package com.alvotia.core;

public final class ConstantsA {

    public static final String CONSTANT_1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
  
    public static final String CONSTANT_2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
  
}
