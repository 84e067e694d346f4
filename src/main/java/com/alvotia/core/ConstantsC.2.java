package com.alvotia.core;

public final class ConstantsC {

    public static final String keyA =  CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyB = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyC = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyD = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyE = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyF = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyG = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyH = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyI = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
}
