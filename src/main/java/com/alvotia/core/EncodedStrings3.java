package com.alvotia.core;

public final class EncodedStrings3
{
    public static final String PRIMARY = CryptoUtil.concat(new byte[]{},
                                                           StringDecoder.createBlockTwo());
    public static final String SECONDARY = CryptoUtil.concat(new byte[]{},
                                                             StringDecoder.createBlockTwo());
}
