package com.alvotia.core;

public final class EncodedStrings5 {

    public static final String encodedStringA = StringDecoder.decryptWith(new byte[]{}, DecoderKeys.createBlockTwo());

    public static final String encodedStringB = StringDecoder.decryptWith(new byte[]{}, DecoderKeys.createBlockTwo());

    public static final String encodedStringC = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringD = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringE = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringF = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringG = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringH = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringI = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringJ = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringK = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringL = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringM = StringDecoder.decrypt(new byte[]{});
    public static final String encodedStringN = StringDecoder.decrypt(new byte[]{});
}
