package com.alvotia.core;

public final class FieldNames {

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

}
