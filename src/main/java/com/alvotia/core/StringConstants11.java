package com.alvotia.core;

public final class StringConstants11 {

    public static final String constant01 = StringDecoder.decrypt(new byte[] {});
    public static final String constant02 = StringDecoder.decrypt(new byte[] {});
    public static final String constant03 = StringDecoder.decrypt(new byte[] {});
    public static final String constant04 = StringDecoder.decrypt(new byte[] {});
    public static final String constant05 = StringDecoder.decrypt(new byte[] {});
    public static final String constant06 = StringDecoder.decrypt(new byte[] {});
    public static final String constant07 = StringDecoder.decrypt(new byte[] {});
    public static final String constant08 = StringDecoder.decrypt(new byte[] {});
    public static final String constant09 = StringDecoder.decrypt(new byte[] {});
    public static final String constant10 = StringDecoder.decrypt(new byte[] {});
    public static final String constant11 = StringDecoder.decrypt(new byte[] {});
    public static final String constant12 = StringDecoder.decrypt(new byte[] {});
    public static final String constant13 = StringDecoder.decrypt(new byte[] {});
    public static final String constant14 = StringDecoder.decrypt(new byte[] {});
    public static final String constant15 = StringDecoder.decrypt(new byte[] {});
    public static final String constant16 = StringDecoder.decrypt(new byte[] {});
    public static final String constant17 = StringDecoder.decrypt(new byte[] {});
    public static final String constant18 = StringDecoder.decrypt(new byte[] {});
    public static final String constant19 = StringDecoder.decrypt(new byte[] {});
    public static final String constant20 = StringDecoder.decrypt(new byte[] {});
}
