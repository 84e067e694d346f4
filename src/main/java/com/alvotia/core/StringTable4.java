package com.alvotia.core;

public final class StringTable4 {
    public static final String constant01 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant02 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant03 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant04 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant05 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant06 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant07 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant08 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant09 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant10 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant11 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant12 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());
}
