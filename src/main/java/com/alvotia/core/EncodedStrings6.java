package com.alvotia.core;

public final class EncodedStrings6 {
    public static final String encodedKey1;
    public static final String encodedKey2;
    public static final String encodedKey3;
    public static final String encodedKey4;
    public static final String encodedKey5;
    public static final String encodedKey6;
    public static final String encodedKey7;
    public static final String encodedKey8;
    public static final String encodedKey9;
    public static final String encodedKey10;
    public static final String encodedKey11;
    public static final String encodedKey12;
    public static final String encodedKey13;
    public static final String encodedKey14;
    public static final String encodedKey15;
    public static final String encodedKey16;

    static {
        encodedKey1 = StringDecoder.decrypt(new byte[]{});
        encodedKey2 = StringDecoder.decrypt(new byte[]{});
        encodedKey3 = StringDecoder.decrypt(new byte[]{});
        encodedKey4 = StringDecoder.decrypt(new byte[]{});
        encodedKey5 = StringDecoder.decrypt(new byte[]{});
        encodedKey6 = StringDecoder.decrypt(new byte[]{});
        encodedKey7 = StringDecoder.decrypt(new byte[]{});
        encodedKey8 = StringDecoder.decrypt(new byte[]{});
        encodedKey9 = StringDecoder.decrypt(new byte[]{});
        encodedKey10 = StringDecoder.decrypt(new byte[]{});
        encodedKey11 = StringDecoder.decrypt(new byte[]{});
        encodedKey12 = StringDecoder.decrypt(new byte[]{});
        encodedKey13 = StringDecoder.decrypt(new byte[]{});
        encodedKey14 = StringDecoder.decrypt(new byte[]{});
        encodedKey15 = StringDecoder.decrypt(new byte[]{});
        encodedKey16 = StringDecoder.decrypt(new byte[]{});
    }
}
