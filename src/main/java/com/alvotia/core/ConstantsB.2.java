package com.alvotia.core;

public final class ConstantsB {

    public static final String CONSTANT_1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
   
    public static final String CONSTANT_2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_5 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
  
}
