package com.alvotia.core;

public final class EncodedStrings5 {

    public static final String encodedStringA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String encodedStringB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String encodedStringC = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringD = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringE = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringF = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringG = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringH = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringI = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringJ = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringK = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringL = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringM = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringN = CryptoUtil.decrypt(new byte[]{});
}
