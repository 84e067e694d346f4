package com.alvotia.core;

public final class FieldNames {

    public static final String keyAlpha = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyBeta = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyGamma = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyDelta = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyEpsilon = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyZeta = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyEta = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyTheta = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());

}
