package com.alvotia.core;

public final class ConstantKeys2 {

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
    public static final String keyIota = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyKappa = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyLambda = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyMu = CryptoUtil.concat(new byte[]{
    }, StringDecoder.createBlockTwo());

}
