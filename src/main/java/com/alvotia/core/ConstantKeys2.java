package com.alvotia.core;

public final class ConstantKeys2 {

    public static final String keyAlpha = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyBeta = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyGamma = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyDelta = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyEpsilon = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyZeta = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyEta = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyTheta = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyIota = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyKappa = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyLambda = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());
    public static final String keyMu = CryptoUtil.decryptWith(new byte[]{
    }, StringDecoder.createBlockTwo());

}
